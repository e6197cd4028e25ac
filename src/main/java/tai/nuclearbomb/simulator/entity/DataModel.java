/*
 * Supplies a sound catalogue for a list: each entry pairs a Chinese title, a second display
 * string, an image link and a raw audio resource id. getAudio builds a fresh list of twelve
 * entries in fixed order, and getItemType reads back the type field.
 */
package tai.nuclearbomb.simulator.entity;

import java.util.ArrayList;
import java.util.List;

import tai.nuclearbomb.simulator.R;

public class DataModel {
    public String title;
    public String misoshu;
    public String img;
    /**
     * Holds a raw resource id from R.raw, as getAudio passes it, not a link; the picture link
     * lives in img.
     */
    public int url;
    /**
     * The constructor does not set this, so it is 0 unless a caller assigns it directly.
     */
    public int type;

    /**
     * Every entry from getAudio returns 0 here, since none of them has type assigned.
     */
    public int getItemType() {
        return type;
    }

    /**
     * Argument order is title, misoshu, img, url; misoshu and img are both String, so swapping
     * them still compiles but shows the link as text.
     */
    public DataModel(String title, String misoshu, String img, int url) {
        this.title = title;
        this.misoshu = misoshu;
        this.img = img;
        this.url = url;
    }

    /**
     * Builds a new list on each call, so changes made by one caller do not reach the next. Index i
     * holds R.raw.h(i+1): index 0 plays h1, index 11 plays h12, giving twelve entries.
     */
    public static List<DataModel> getAudio() {
        List<DataModel> dataModels = new ArrayList<>();
        // Only the audio comes from the app package as a raw resource; each image is given as a
        // remote URL string.
        dataModels.add(new DataModel("定时炸弹滴答声","Time bomb ticking","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fstatic.turbosquid.com%2FPreview%2F2019%2F11%2F17__12_13_39%2Fpart2.jpgAA473C87-1644-49F9-92D6-D52227CD26FEDefaultHQ.jpg&refer=http%3A%2F%2Fstatic.turbosquid.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645424555&t=1c7f8967a04795fe5879c3360829b72c", R.raw.h1));
        dataModels.add(new DataModel("定时炸弹版起床","Time bomb version of wake up","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic.kekenet.com%2F2018%2F0312%2F20011520845623.jpg&refer=http%3A%2F%2Fpic.kekenet.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645424581&t=edbf4d40345f4b4e0175ebedf03ef13d", R.raw.h2));
        dataModels.add(new DataModel("攻击远程炸弹冲击波","Attack long range bomb blast","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fwww.wallpapers13.com%2Fwp-content%2Fuploads%2F2016%2F02%2FSea-Fish-And-Coral-Reefs-dekstop-wallpaper-Hdfor-Pc-Laptop-710x400.jpg&refer=http%3A%2F%2Fwww.wallpapers13.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645424619&t=16776ef2b0444df192e57f1f63c0e51c", R.raw.h3));
        dataModels.add(new DataModel("炸弹倒计时爆炸音效","Bomb countdown explosion sound","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fcdn2.webdamdb.com%2F1280_UdHXpsZVDE75.jpg%3F1529605259&refer=http%3A%2F%2Fcdn2.webdamdb.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645424661&t=a75e407852662cc9fd7642f94afd6572", R.raw.h4));
        dataModels.add(new DataModel("炸弹在水中爆炸声","The bomb exploded in the water","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp4.qhimg.com%2Ft011770593573db3908.jpg&refer=http%3A%2F%2Fp4.qhimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645424581&t=8ae0fcc6d3893af2f8e4967caeeac45a", R.raw.h5));
        dataModels.add(new DataModel("炸弹爆炸","bomb blasts","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2Fbf2be50b38375088360813857823477e1fb1d9392409c-iZshrD_fw658&refer=http%3A%2F%2Fhbimg.b0.upaiyun.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645424727&t=ec95cb0e7abb4980ed7160534e56982b", R.raw.h6));
        dataModels.add(new DataModel("炸弹爆炸声","The sound of a bomb exploding","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2Fd5c960c72fdfccf1d5267602af8ab58ddd785ecd1b3d7-aob8qX_fw658&refer=http%3A%2F%2Fhbimg.b0.upaiyun.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645424581&t=2c69c2f6fcd6ce3ef0a1fddfcf3705f6", R.raw.h7));
        dataModels.add(new DataModel("炸弹爆炸巨响音效","Bomb explosion loud sound","https://pics7.baidu.com/feed/4a36acaf2edda3cca530e14629263209233f92d3.jpeg?token=66a31ac332fbc8e0e77962a9e7406fd9&s=FA23E14C8EA0A3664CF68E830300F08A", R.raw.h8));
        // This entry repeats the second string of the h7 entry, so that text cannot identify an
        // entry; the raw id can.
        dataModels.add(new DataModel("炸弹爆炸的声音","The sound of a bomb exploding","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp2.cri.cn%2FM00%2F04%2FA2%2FCqgNOlTHPDGAE-pRAAAAAAAAAAA570.980x633.640x414.jpg&refer=http%3A%2F%2Fp2.cri.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645425342&t=d6d10bf1506929e70c764f9eb973d1b8", R.raw.h9));
        // Title differs from the h9 entry only by a trailing 1, keeping the pair apart in the
        // list.
        dataModels.add(new DataModel("炸弹爆炸的声音1","The sound of a bomb exploding1","https://img1.baidu.com/it/u=761182663,3401707766&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=330", R.raw.h10));
        dataModels.add(new DataModel("防空警报飞机炸弹","Air raid warning aircraft bomb","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg1.mydrivers.com%2Fimg%2F20210614%2Fs_b5bbfe7c62ca4cb4bacf562ab74581b9.jpg&refer=http%3A%2F%2Fimg1.mydrivers.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645425425&t=cfcb6c10b09734cbb3c38e5f1afa7e07", R.raw.h11));
        // Last entry; a new sound added after it becomes index 12 and needs its own R.raw
        // resource.
        dataModels.add(new DataModel("飞机投炸弹声音","The sound of airplanes dropping bombs","https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp5.itc.cn%2Fimages01%2F20201004%2Fe3fa0f12f64d4248bc5e47099ba63b14.jpeg&refer=http%3A%2F%2Fp5.itc.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1645425445&t=6d6aac3e60873d4feb3e3309cf912a17", R.raw.h12));
        return dataModels;
    }

}
