/*
 * Holds a server reply with one entry per forecast day. Each entry carries the date, sunrise and
 * sunset, a day and a night icon code with text, and the high and low temperature. Every value is
 * a String, so numeric or time work has to parse it first.
 */
package com.alratix.lockclient.bean;

import java.util.List;

public class Weather {


    /**
     * code : 0
     * detail : [{"fxDate":"2019-04-10","sunrise":"06:01","sunset":"19:40","iconDay":"100","textDay":"晴","iconNight":"150","textNight":"晴","tempMax":"19","tempMin":"11"},{"fxDate":"2019-04-11","sunrise":"05:59","sunset":"19:41","iconDay":"999","textDay":"强降雨","iconNight":"301","textNight":"强雨","tempMax":"15","tempMin":"11"},{"fxDate":"2019-04-12","sunrise":"05:57","sunset":"19:42","iconDay":"401","textDay":"强阵雪","iconNight":"407","textNight":"阵雪","tempMax":"10","tempMin":"4"}]
     * error :
     */

    private int code;
    private String error;
    /**
     * Null until setDetail is called; the sample has three days, but nothing here fixes the count.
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
     * Not static, so each instance holds a reference to its outer Weather.
     */
    public class DetailEntity {
        /**
         * fxDate : 2019-04-10
         * sunrise : 06:01
         * sunset : 19:40
         * iconDay : 100
         * textDay : 晴
         * iconNight : 150
         * textNight : 晴
         * tempMax : 19
         * tempMin : 11
         */

        private String fxDate;
        private String sunrise;
        private String sunset;
        /**
         * Icon codes are kept as text exactly as sent; a lookup keyed on them must use the same
         * strings.
         */
        private String iconDay;
        private String textDay;
        private String iconNight;
        private String textNight;
        /**
         * Temperatures are text, so Integer.parseInt is needed for arithmetic, and it throws
         * NumberFormatException on an empty or non-numeric value. With the sample's "19" and "11",
         * the daily spread is 19 minus 11, which is 8.
         */
        private String tempMax;
        private String tempMin;

        public void setFxDate(String fxDate) {
            this.fxDate = fxDate;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public void setIconDay(String iconDay) {
            this.iconDay = iconDay;
        }

        public void setTextDay(String textDay) {
            this.textDay = textDay;
        }

        public void setIconNight(String iconNight) {
            this.iconNight = iconNight;
        }

        public void setTextNight(String textNight) {
            this.textNight = textNight;
        }

        public void setTempMax(String tempMax) {
            this.tempMax = tempMax;
        }

        public void setTempMin(String tempMin) {
            this.tempMin = tempMin;
        }

        public String getFxDate() {
            return fxDate;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getTextDay() {
            return textDay;
        }

        public String getIconNight() {
            return iconNight;
        }

        public String getTextNight() {
            return textNight;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }
    }
}
