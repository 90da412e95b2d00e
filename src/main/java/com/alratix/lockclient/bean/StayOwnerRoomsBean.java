/*
 * Holds a server reply listing the rooms tied to the current user's stays, with flags for
 * real-name status and manager role. Like StayGetBean, each entry is a static Serializable class
 * that can travel between screens on its own. Unlike StayGetBean, there is no manager contact
 * here, and times come with a trailing fractional part.
 */
package com.alratix.lockclient.bean;

import java.io.Serializable;
import java.util.List;

public class StayOwnerRoomsBean {


    /**
     * code : 0
     * detail : [{"isReal":1,"address":"","parkName":"","stayId":"1","isManager":0,"startTime":"2024-06-20 10:56:31.0","endTime":"2024-06-20 10:56:31.0","stayRoomId":7,"roomId":1,"roomName":"智慧生活馆A-10001"}]
     * error :
     */

    private int code;
    private String error;
    /**
     * Null until setDetail is called, so callers must handle null as well as an empty list.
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
     * Serializable so an entry can be passed between screens. Being static, it carries no
     * reference to its outer reply.
     */
    public static class DetailEntity implements Serializable {
        /**
         * isReal : 1
         * address :
         * parkName :
         * stayId : 1
         * isManager : 0
         * startTime : 2024-06-20 10:56:31.0
         * endTime : 2024-06-20 10:56:31.0
         * stayRoomId : 7
         * roomId : 1
         * roomName : 智慧生活馆A-10001
         */

        private int isReal;
        private String address;
        private String parkName;
        private String stayId;
        private int isManager;
        /**
         * The sample times end in ".0" after the seconds, so a parser built for the seconds-only
         * format that StayGetBean receives must allow for that suffix.
         */
        private String startTime;
        private String endTime;
        /**
         * Text while roomId is an int, even though the server sends both as numbers; convert one
         * side before comparing them.
         */
        private String stayRoomId;
        private int roomId;
        private String roomName;

        public void setIsReal(int isReal) {
            this.isReal = isReal;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public void setStayId(String stayId) {
            this.stayId = stayId;
        }

        public void setIsManager(int isManager) {
            this.isManager = isManager;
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

        public int getIsReal() {
            return isReal;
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

        public int getIsManager() {
            return isManager;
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
    }
}
