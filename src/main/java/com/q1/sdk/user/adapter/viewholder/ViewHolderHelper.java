/*
 * Gives one shared instance that sets text, images and compound drawables on child views of a row.
 * Child views are found through a per-row cache stored in the row view's tag. Each setter first
 * looks up the child through findView and returns the helper, so calls can be chained.
 */
package com.q1.sdk.user.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class ViewHolderHelper {

    private ViewHolderHelper(){}

    /**
     * The instance is created when SingletonHolder is first loaded, on the first call here. JVM
     * class initialization makes that creation happen once, even across threads.
     */
    public static ViewHolderHelper getInstance(){
        return SingletonHolder.instance;
    }

    private static class SingletonHolder{
        private final static ViewHolderHelper instance = new ViewHolderHelper();
    }

    /**
     * 通过key在holder中查找view
     *
     * @param key viewId
     * @return view
     */
    public <T extends View> T findView(@NonNull View convertView, @IdRes int key) {
        // The row's tag is used as the cache, so it must be unset or already hold this
        // SparseArray. Any other tag object makes this cast throw ClassCastException.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }

        View childView = viewHolder.get(key);
        // A null result from findViewById is stored, but a stored null reads back as a miss. The
        // lookup is therefore tried again on the next call.
        if (childView == null) {
            childView = convertView.findViewById(key);
            viewHolder.put(key, childView);
        }

        // The cast is unchecked, so asking for the wrong view type fails where the caller uses the
        // result, not here.
        return (T) childView;
    }


    /**
     * 设置文本
     * 可用代替 ((TextView) holder.findViewById(R.id.xxx)).setText("xxx")
     *
     * @param key  controlID
     * @param text text内容
     */
    public ViewHolderHelper setText2(View convertView, @IdRes int key, String text) {
        ((TextView) findView(convertView, key)).setText(text);
        return this;
    }

    /**
     * 设置文本
     * 可用代替 ((TextView) holder.findViewById(R.id.xxx)).setText(R.string.xxx)
     *
     * @param key     controlID
     * @param textRes 文本资源ID
     */
    public ViewHolderHelper setTextRes(View convertView, @IdRes int key, @StringRes int textRes) {
        ((TextView) findView(convertView, key)).setText(textRes);
        return this;
    }

    /**
     * 设置图片
     * 可用代替 ((ImageView) holder.getView(R.id.xxx)).setImageDrawable(drawable)
     *
     * @param key      controlID
     * @param drawable Drawable（图片）
     */
    public ViewHolderHelper setImageDrawable2(View convertView, @IdRes int key, Drawable drawable) {
        ((ImageView) findView(convertView, key)).setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置文本
     * @param key controlID
     * @param text text内容
     * @param leftDrawable 文本左边图片
     * @param rightDrawable 文本右边图片
     */
    public ViewHolderHelper setTextWithDrawables(View convertView, @IdRes int key, String text, Drawable
            leftDrawable, Drawable rightDrawable) {
        TextView textView = findView(convertView, key);
        // Null, "null", "NULL" and all-space strings such as "   " are shown as empty text. "Null"
        // in mixed case is shown as written.
        String realText = (isEmptyText(text)) ? "" : text;
        textView.setText(realText);
        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        return this;
    }

    /**
     * 判断文本是否为空字符产/"null"/"NULL"
     */
    private boolean isEmptyText(String text) {
        // Only plain spaces are removed before the length check. A string of tabs or newlines is
        // not treated as empty.
        return text == null || "null".equals(text) || "NULL".equals(text) || text.replace(" ",
                "").length() == 0;
    }

    /**
     * 设置右边图片
     *
     * @param key      controlID
     * @param rightImg 右边图片
     */
    public ViewHolderHelper setCompoundDrawableRight(View convertView, @IdRes int key, Drawable
            rightImg) {
        TextView textView = findView(convertView, key);
        // Passing null for the other three sides removes any left, top or bottom drawable already
        // set on this TextView.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightImg, null);
        return this;
    }
}
