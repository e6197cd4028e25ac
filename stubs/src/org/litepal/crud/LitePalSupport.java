package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base (not served): save() inserts the row and sets its id.
 */
public class LitePalSupport {
    public boolean save() {
        return LitePal.save(this);
    }
}
