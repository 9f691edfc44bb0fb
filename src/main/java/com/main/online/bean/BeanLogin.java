/*
 * Gson fills the login result code and the nested student through the SerializedName keys, and
 * Parcelable lets the whole answer be passed between Android components. The outer class writes
 * the student as a nested Parcelable, so both classes' field orders must stay in step with their
 * own readers.
 */
package com.main.online.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BaseResponse;
import app.model.BeanLoginCreator;
import app.model.StudentBeanCreator;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of student/oauth_by_login_id_and_passwd; code 1 means the login was accepted.
 */
public class BeanLogin extends BaseResponse implements Parcelable {
    public static final Parcelable.Creator<BeanLogin> CREATOR = new BeanLoginCreator();

    @SerializedName("code")
    public int code;
    @SerializedName("student")
    public StudentBean student;

    /**
     * The code is read first, then the student. readParcelable needs StudentBean's class loader to
     * find the class whose name was written with it.
     */
    public BeanLogin(Parcel in) {
        code = in.readInt();
        student = in.readParcelable(StudentBean.class.getClassLoader());
    }

    public int getCode() {
        return code;
    }

    public StudentBean getStudent() {
        return student;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // writeParcelable stores the class name before the student's own fields and passes the
        // flags on, which is what readParcelable in the constructor expects.
        dest.writeParcelable(student, flags);
    }

    public static class StudentBean implements Parcelable {
        public static final Parcelable.Creator<StudentBean> CREATOR = new StudentBeanCreator();

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("account")
        public String account;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("phone")
        public String phone;
        /**
         * Kept as the server sent it under "token", alongside the other profile fields.
         */
        @SerializedName("token")
        public String token;
        @SerializedName("level")
        public int level;

        /**
         * Six strings then one int, in the order id, name, account, avatar, phone, token, level.
         * Reading level before the strings would take string data as the number.
         */
        public StudentBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            account = in.readString();
            avatar = in.readString();
            phone = in.readString();
            token = in.readString();
            level = in.readInt();
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        public int getLevel() {
            return level;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(account);
            dest.writeString(avatar);
            dest.writeString(phone);
            dest.writeString(token);
            dest.writeInt(level);
        }
    }
}
