/*
 * Plain mutable holder for a response-style result: an int status code, a message, two int flags
 * and a string-to-string map, read and written only through getters and setters with no checks.
 */
package tai.nuclearbomb.simulator.entity;

import java.util.Map;

public class AdConfigModel {
    private int code;//200 成功 0 失败 1 用户已存在
    private String msg;
    private int vacation;
    private int closeAd;
    /**
     * Stays null until setObj is called; getObj returns the same map reference that was set.
     */
    private Map<String, String> obj;

    public static final int SUCCESSCODE=200;//成功
    public static final  int ERRORCODE=0;
    public static final int USEREXISTCODE=1;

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

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }
}
