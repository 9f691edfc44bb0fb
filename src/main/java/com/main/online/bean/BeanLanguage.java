/*
 * Gson fills the result code and site-language list through the SerializedName keys, and
 * Parcelable lets the result be passed between Android components. Each class restores its fields
 * from a Parcel in the order its writeToParcel writes them.
 */
package com.main.online.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BaseResponse;
import app.model.BeanLanguageCreator;
import app.model.SiteLanguagesBeanCreator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sites and their languages from app/find_language_list; code 1 means success.
 */
public class BeanLanguage extends BaseResponse implements Parcelable {
    public static final Parcelable.Creator<BeanLanguage> CREATOR = new BeanLanguageCreator();

    @SerializedName("code")
    public int code;
    @SerializedName("site_languages")
    public List<SiteLanguagesBean> siteLanguages;

    /**
     * Read order must equal write order: the code first, then the typed list of sites.
     */
    public BeanLanguage(Parcel in) {
        code = in.readInt();
        siteLanguages = in.createTypedArrayList(SiteLanguagesBean.CREATOR);
    }

    public int getCode() {
        return code;
    }

    public List<SiteLanguagesBean> getSiteLanguages() {
        return siteLanguages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeTypedList(siteLanguages);
    }

    public static class SiteLanguagesBean implements Parcelable {
        /**
         * Rebuilds each site entry from a Parcel, using the creator class in app.model.
         */
        public static final Parcelable.Creator<SiteLanguagesBean> CREATOR = new SiteLanguagesBeanCreator();

        @SerializedName("name")
        public String name;
        @SerializedName("site_url")
        public String siteUrl;
        /**
         * Kept as a string, exactly as it comes under site_id.
         */
        @SerializedName("site_id")
        public String siteId;
        @SerializedName("language_code")
        public String languageCode;

        /**
         * Four strings in the order name, siteUrl, siteId, languageCode. A new field must be added
         * at the same position in writeToParcel.
         */
        public SiteLanguagesBean(Parcel in) {
            name = in.readString();
            siteUrl = in.readString();
            siteId = in.readString();
            languageCode = in.readString();
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the same siteUrl field as getSiteUrl.
         */
        public String getSite() {
            return siteUrl;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public String getSiteId() {
            return siteId;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(siteUrl);
            dest.writeString(siteId);
            dest.writeString(languageCode);
        }
    }
}
