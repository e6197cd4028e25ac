/*
 * A LitePal-backed record of nine public String fields; extending LitePalSupport gives it
 * LitePal's save and query methods.
 */
package tai.nuclearbomb.simulator.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String yunyingshang;
    public String sysId;
    public String image;
    public String huamian;
    public String type;
    public String title;
    public String score;
    public String renqi;
    public String biaoqian;
}
