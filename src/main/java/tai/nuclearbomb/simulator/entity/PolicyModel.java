/*
 * Holds a numeric status code, a message and a nested object carrying a single text field.
 */
package tai.nuclearbomb.simulator.entity;

public class PolicyModel {
    public static final int SUCCESSCODE=200;
    public static final int ERRORCODE=0;
    public static final int USEREXISTCODE=1;
    public Obj obj;
    public int code;
    public String msg;

    public static class Obj{
        public String privContent;
    }
}
