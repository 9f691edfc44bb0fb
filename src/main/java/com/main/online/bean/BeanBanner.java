/*
 * Gson fills the status and banner list through the SerializedName keys, and Parcelable lets the
 * result be passed between Android components. Each class reads its fields from a Parcel in the
 * same order its writeToParcel writes them.
 */
package com.main.online.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BannersBeanCreator;
import app.model.BaseResponse;
import app.model.BeanBannerCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The banners of a site from app/find_banner_list; status 1 means success.
 */
public class BeanBanner extends BaseResponse implements Parcelable {
    /**
     * Rebuilds instances from a Parcel; the creator class lives in app.model.
     */
    public static final Parcelable.Creator<BeanBanner> CREATOR = new BeanBannerCreator();

    @SerializedName("status")
    public int status;
    @SerializedName("banners")
    public List<BannersBean> banners;

    /**
     * The read order must match writeToParcel: status first, then the banner list. Changing one
     * order without the other misreads every later field.
     */
    public BeanBanner(Parcel in) {
        status = in.readInt();
        banners = in.createTypedArrayList(BannersBean.CREATOR);
    }

    public int getStatus() {
        return status;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeTypedList(banners);
    }

    public static class BannersBean implements Parcelable {
        public static final Parcelable.Creator<BannersBean> CREATOR = new BannersBeanCreator();

        @SerializedName("image")
        public String image;
        @SerializedName("link")
        public String link;
        @SerializedName("title")
        public String title;

        /**
         * Reads image, link and title in the exact order writeToParcel writes them.
         */
        public BannersBean(Parcel in) {
            image = in.readString();
            link = in.readString();
            title = in.readString();
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(link);
            dest.writeString(title);
        }
    }
}
