/*
 * Stores an id, image address and title as a LitePal entity, so records can be saved and queried
 * through that library's inherited methods.
 */
package tai.nuclearbomb.simulator.entity;

import org.litepal.crud.LitePalSupport;

public class ProductModel extends LitePalSupport {
    private long id;
    private String img;
    private String title;

    public long getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Each setter returns this, allowing chained calls.
     */
    public ProductModel setId(long id) {
        this.id = id;
        return this;
    }

    public ProductModel setImg(String img) {
        this.img = img;
        return this;
    }

    public ProductModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
