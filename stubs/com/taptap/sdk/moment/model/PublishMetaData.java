// Stand-in for the TapTap SDK's PublishMetaData: the text, videos and images of a moment to publish.
package com.taptap.sdk.moment.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PublishMetaData {
    private final String content;
    private final List<String> videoPaths;
    private final List<String> imagePaths;

    public PublishMetaData(String content, List<String> videoPaths, List<String> imagePaths) {
        this.content = content;
        this.videoPaths = videoPaths == null ? Collections.emptyList() : new ArrayList<>(videoPaths);
        this.imagePaths = imagePaths == null ? Collections.emptyList() : new ArrayList<>(imagePaths);
    }

    public String getContent() {
        return content;
    }

    public List<String> getVideoPaths() {
        return Collections.unmodifiableList(videoPaths);
    }

    public List<String> getImagePaths() {
        return Collections.unmodifiableList(imagePaths);
    }
}
