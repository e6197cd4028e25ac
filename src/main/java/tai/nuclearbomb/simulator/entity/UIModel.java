/*
 * Pairs an image address with a caption and supplies one hard-coded list of four such pairs
 * through a static factory; the fields are public and set here only by the constructor.
 */
package tai.nuclearbomb.simulator.entity;

import java.util.ArrayList;
import java.util.List;

public class UIModel {
    public String path;
    public String title;

    public UIModel(String path, String title) {
        this.path = path;
        this.title = title;
    }
    /**
     * Builds a new list on each call in fixed order, so indexes 0 through 3 always map to the same
     * four captions and a caller may modify the result freely.
     */
    public static List<UIModel> getTab4Ui(){
        List<UIModel> list=new ArrayList<>();
        list.add(new UIModel("https://pics5.baidu.com/feed/6159252dd42a283465b837d827779be014cebf17.jpeg@f_auto?token=ad8bc2610d4cf9b9e278f49348078762","航空炸弹系列"));
        list.add(new UIModel("https://gimg3.baidu.com/search/src=https%3A%2F%2Fbkimg.cdn.bcebos.com%2Fsmart%2Ffc5e5f34f022090e251f14cd-bkimg-process%2Cv_1%2Crw_1%2Crh_1%2Cmaxl_300%2Cpad_1&refer=http%3A%2F%2Fwww.baidu.com&app=2021&size=f256,256&n=0&g=0n&q=100&fmt=auto?sec=1665507600&t=b84621d985cc56e8bd7d3c1464e4b62f","手榴弹系列"));
        list.add(new UIModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fn.sinaimg.cn%2Fsinacn01%2F273%2Fw640h433%2F20181102%2Fe98c-hnfikve5370569.jpg&refer=http%3A%2F%2Fn.sinaimg.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1667986186&t=35aa630fd732b9943996a603fd559cc4","特种弹系列"));
        list.add(new UIModel("https://img1.baidu.com/it/u=3632621531,3384652346&fm=253&fmt=auto&app=138&f=JPEG?w=499&h=357","火炮系列"));
        return list;
    }
}
