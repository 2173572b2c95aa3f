/*
 * Builds one button for each map entry that the MapRepository returns for the activity, stacked
 * vertically, followed by a cancel button. A click dismisses, writes the chosen map's type into
 * the shared destination object and hands it to a ThirdMapP created for this dialog. A null list
 * leaves only the cancel button.
 */
package com.q1.sdk.common.ui.window;

import android.app.Activity;
import android.view.View;

import com.q1.sdk.R;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.MapInfo;
import com.q1.sdk.common.persenter.ThirdMapP;
import com.q1.sdk.common.repository.MapRepository;

import java.util.List;

/**
 * Lists the map apps installed on the device; picking one opens it through the presenter, with the
 * destination the page asked for.
 */
public class ThirdMapDialog extends MessageDialog {

    public ThirdMapDialog(final Activity activity, final MapInfo destination) {
        super(activity);
        final ThirdMapP presenter = new ThirdMapP();
        setTitleText(getContext().getString(R.string.q1_common_map_title));
        // Vertical, so each map name spans the card's width instead of all entries sharing one
        // row.
        getButtons().setOrientation(android.widget.LinearLayout.VERTICAL);
        List<MapInfo> maps = CacheFactory.obtainRepository(MapRepository.class).getMapList(activity);
        if (maps != null) {
            for (final MapInfo map : maps) {
                addButton(mapName(map.getTypeMap()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        // Changes the caller's MapInfo in place, so the destination keeps the last
                        // chosen type after the dialog closes.
                        destination.setTypeMap(map.getTypeMap());
                        presenter.goIntent(activity, destination);
                    }
                });
            }
        }
        addButton(getContext().getString(android.R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private String mapName(int typeMap) {
        switch (typeMap) {
            case 1:
                return getContext().getString(R.string.q1_common_map_baidu);
            case 2:
                return getContext().getString(R.string.q1_common_map_amap);
            case 3:
                return getContext().getString(R.string.q1_common_map_tencent);
            default:
                // An unknown type uses its number as the label, so type 4 shows as "4".
                return String.valueOf(typeMap);
        }
    }
}
