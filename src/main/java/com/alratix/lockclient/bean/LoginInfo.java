/*
 * Flat record of the logged-in user's profile. AppConstant.getmInfo rebuilds it from the JSON
 * saved under "info", so these field names must match the keys in that saved text.
 */
package com.alratix.lockclient.bean;

public class LoginInfo {
    /**
     * Before anything sets it, the value is 0, which is neither of the two listed states.
     */
    private int isReal;           //判断是否实名制 1未实名制,2已实名制
    private String nick;          //用户昵称
    private String photoUrl;      //用户头像url
    /**
     * Like isReal, this defaults to 0 until set, which reads as not set.
     */
    private int setPhonePwd;      //判断是否设置或手机密码(未设置:0;已设置:1)
    private String phone;        //手机
    private int needFlush;
    private String username;

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSetPhonePwd(int setPhonePwd) {
        this.setPhonePwd = setPhonePwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNeedFlush(int needFlush) {
        this.needFlush = needFlush;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIsReal() {
        return isReal;
    }

    public String getNick() {
        return nick;
    }


    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getSetPhonePwd() {
        return setPhonePwd;
    }

    public String getPhone() {
        return phone;
    }

    public int getNeedFlush() {
        return needFlush;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Prints every field, including the phone number. A null string still appears between quotes,
     * so an unset nick prints as nick='null'.
     */
    @Override
    public String toString() {
        return "LoginInfo{" +
                "isReal=" + isReal +
                ", nick='" + nick + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", setPhonePwd=" + setPhonePwd +
                ", phone='" + phone + '\'' +
                ", needFlush=" + needFlush +
                ", username='" + username + '\'' +
                '}';
    }
}
