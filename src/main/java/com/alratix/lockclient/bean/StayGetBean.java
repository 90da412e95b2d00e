/*
 * Holds a server reply listing stays, each with its park, room, time span and manager contact.
 * Because DetailEntity is a static Serializable class, one entry can be taken from the list and
 * passed on by itself without dragging the whole reply along. Times are kept as the raw text the
 * server sends, and no field here is parsed or checked.
 */
package com.alratix.lockclient.bean;

import java.io.Serializable;
import java.util.List;

public class StayGetBean {

    /**
     * code : 0
     * detail : [{"address":"地址 查看","parkName":"示例园区","stayId":"1","startTime":"2024-06-20 10:56:31","endTime":"2024-06-20 10:56:31","stayRoomId":7,"roomId":1,"roomName":"智慧生活馆A-10001","isSave":1,"managerPhone":"13800000000","managerCnName":"商家"}]
     * error :
     */

    private int code;
    private String error;
    /**
     * Stays null until setDetail is called, so an absent list gives callers null rather than an
     * empty list, and they must check before looping.
     */
    private List<DetailEntity> detail;

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetail(List<DetailEntity> detail) {
        this.detail = detail;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public List<DetailEntity> getDetail() {
        return detail;
    }

    public String getError() {
        return error;
    }

    /**
     * Serializable so a single entry can go into an Intent or Bundle. It is static, so it holds
     * no reference to the reply, which is not serializable.
     */
    public static class DetailEntity implements Serializable {
        /**
         * address : 地址
         *
         *
         * 查看
         * parkName : 示例园区
         * stayId : 1
         * startTime : 2024-06-20 10:56:31
         * endTime : 2024-06-20 10:56:31
         * stayRoomId : 7
         * roomId : 1
         * roomName : 智慧生活馆A-10001
         * isSave : 1
         * managerPhone : 13800000000
         * managerCnName : 商家
         */

        private String address;
        private String parkName;
        /**
         * Kept as text, while roomId below is an int; the sample stay id is a plain number given
         * in quotes.
         */
        private String stayId;
        /**
         * Start and end times keep the year-month-day hour:minute:second text as received.
         * Anything that compares or sorts stays must parse them first, since comparing them as
         * strings only works while the format stays fixed-width.
         */
        private String startTime;
        private String endTime;
        /**
         * Text here while roomId is an int, although the sample gives both as bare numbers; code
         * that compares the two ids must convert one side.
         */
        private String stayRoomId;
        private int roomId;
        private String roomName;
        /**
         * An int flag whose sample value is 1; it defaults to 0 when never set.
         */
        private int isSave;
        private String managerPhone;
        private String managerCnName;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public void setStayId(String stayId) {
            this.stayId = stayId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStayRoomId(String stayRoomId) {
            this.stayRoomId = stayRoomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setIsSave(int isSave) {
            this.isSave = isSave;
        }

        public String getAddress() {
            return address;
        }

        public String getParkName() {
            return parkName;
        }

        public String getStayId() {
            return stayId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStayRoomId() {
            return stayRoomId;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getIsSave() {
            return isSave;
        }

        /**
         * Manager contact fields sit at the end of the class but are read and written like the
         * others.
         */
        public String getManagerPhone() {
            return managerPhone;
        }

        public void setManagerPhone(String managerPhone) {
            this.managerPhone = managerPhone;
        }

        public String getManagerCnName() {
            return managerCnName;
        }

        public void setManagerCnName(String managerCnName) {
            this.managerCnName = managerCnName;
        }
    }
}
