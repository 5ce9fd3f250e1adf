/*
 * Carries a video's URL and its preview image URL from the "url_video" and "image_video" keys,
 * with wrappers for responses whose data is a list of videos or a single video. Both values are
 * kept as received, with no server prefix added, unlike User's avatar and QR paths.
 */
package vn.com.bramevik.bramevik_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import vn.com.bramevik.bramevik_android.data.remote.dto.base.ERespond;

public class VideoItem extends ERespond implements Serializable {
    @SerializedName("url_video")
    private String url_video;

    @SerializedName("image_video")
    private String image_video;

    public String getUrl_video() {
        return url_video;
    }

    public void setUrl_video(String url_video) {
        this.url_video = url_video;
    }

    public String getImage_video() {
        return image_video;
    }

    public void setImage_video(String image_video) {
        this.image_video = image_video;
    }

    public static class ListVideoRespond extends ERespond {
        List<VideoItem> data;

        public List<VideoItem> getData() {
            return data;
        }

        public void setData(List<VideoItem> data) {
            this.data = data;
        }
    }

    public static class VideoItemRespond extends ERespond {
        VideoItem data;

        public VideoItem getData() {
            return data;
        }

        public void setData(VideoItem data) {
            this.data = data;
        }
    }
}
