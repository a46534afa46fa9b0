/*
 * Holds one configuration response: a status code, a message, a string-to-string map of values,
 * and two int settings, each read and written through a plain getter and setter.
 */
package bqb.manage.scq.entity;

import java.util.Map;

//配置对象
public class AdConfigModel {

    public final static int ERRORCODE = 0;
    public final static int SUCCESSCODE = 200;
    public final static int USEREXISTCODE = 1;

    private String msg;
    /**
     * Defaults to 0, which equals ERRORCODE, so an object whose code was never set reads as an
     * error rather than as SUCCESSCODE.
     */
    private int code;
    private Map<String, String> obj;

    private int vacation;
    private int closeAd;

    public int getVacation() {
        return vacation;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
