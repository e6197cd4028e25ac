/*
 * Serializable record of an article's title, description, image and link, kept in public fields.
 */
package tai.nuclearbomb.simulator.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String des;
    public String img1;
    public String url;

    public ArticleModel(String title, String des, String img1,String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url=url;
    }

    /**
     * Shorter constructor leaves des null.
     */
    public ArticleModel(String title, String img1,String url) {
        this.title = title;
        this.img1 = img1;
        this.url=url;
    }
}
