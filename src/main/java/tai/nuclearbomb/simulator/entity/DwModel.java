/*
 * Supplies hard-coded picture quiz questions: each record pairs an image address and a prompt with
 * four option texts and an answer value. Four static factories each build and return a brand-new
 * list on every call, so a caller may shuffle, sort or remove entries without changing what the
 * next call returns. The lists share no state, and no field is checked on the way in, so the data
 * written below alone decides what a caller receives.
 */
package tai.nuclearbomb.simulator.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain value holder with public mutable fields; any code holding a record can overwrite its
 * prompt, options or answer in place.
 */
public class DwModel {
    /**
     * Image address stored as given; the entries use both http and https addresses, some with
     * query parameters after the file name.
     */
    public String path;
    /**
     * Prompt text; in getlist1 through getlist3 every entry shares one prompt, while getlist4 uses
     * one prompt for its first two entries and another for its last four.
     */
    public String title;
    /**
     * opa through opd hold the four option texts in the order the constructor receives them, which
     * is the order the answer value counts in.
     */
    public String opa;
    public String opb;
    public String opc;
    public String opd;
    // number ("1".."4") of the correct option
    public String ans;

    /**
     * Copies every argument straight into its field with no null or range check, so an answer such
     * as "5" or null is stored unchanged.
     */
    public DwModel(String path, String title, String opa, String opb, String opc, String opd, String ans) {
        this.path = path;
        this.title = title;
        this.opa = opa;
        this.opb = opb;
        this.opc = opc;
        this.opd = opd;
        this.ans = ans;
    }

    /**
     * Returns six new records in add order; list.get(0) is the first add below and list.get(5) is
     * the last, whose answer is "3".
     */
    public static List<DwModel> getlist1() {
        List<DwModel> list = new ArrayList<>();
        list.add(new DwModel("http://p3.itc.cn/images01/20201229/8dc1600340c24937a44335b665cf610e.jpeg", "该图中的炸弹名称", "集束炸弹", "凝固汽油弹", "沙皇炸弹", "空投高功率真空炸弹", "1"));
        list.add(new DwModel("http://p4.itc.cn/images01/20201229/67c412e7444a4398a8711ef1ae4a79ee.jpeg", "该图中的炸弹名称", "集束炸弹", "凝固汽油弹", "沙皇炸弹", "空投高功率真空炸弹", "2"));
        list.add(new DwModel("http://p3.itc.cn/images01/20201229/556260aec5e945199498aa9b0ff15a7d.jpeg", "该图中的炸弹名称", "航空炸弹", "凝固汽油弹", "沙皇炸弹", "空投高功率真空炸弹", "1"));
        list.add(new DwModel("http://p5.itc.cn/images01/20201229/c36d9a9236b24335bbfa067c963a45cc.jpeg", "该图中的炸弹名称", "沙皇炸弹", "集束炸弹", "空投高功率真空炸弹", "凝固汽油弹", "3"));
        list.add(new DwModel("http://p9.itc.cn/images01/20201229/f618831d5b98447cb5092fbe3b15ee2d.jpeg", "该图中的炸弹名称", "沙皇炸弹", "集束炸弹", "空投高功率真空炸弹", "B61-12核炸弹", "4"));
        list.add(new DwModel("http://p9.itc.cn/images01/20201229/a1068393c5324702bce49157785387bd.jpeg", "该图中的炸弹名称", "沙皇炸弹", "集束炸弹", "沙皇炸弹", "空投高功率真空炸弹", "3"));
        // The list is a fresh ArrayList, so changes made to it by one caller never touch the list
        // or records another call returns.
        return list;
    }

    /**
     * Returns seven new records whose answers, in add order, are "1", "4", "3", "2", "4", "3",
     * "1".
     */
    public static List<DwModel> getlist2() {
        List<DwModel> list = new ArrayList<>();
        list.add(new DwModel("https://pics4.baidu.com/feed/1ad5ad6eddc451da39df3c5b856bba61d11632f6.jpeg@f_auto?token=10678c34c8a94e8cfe424c2d6e48d3e1&s=E51239D75EAD76984391649A0100C0E2", "该图中的炸弹名称", "中国造手榴弹", "越南造化学手榴弹", "美国造手榴弹", "苏联造RG-42式手榴弹", "1"));
        list.add(new DwModel("https://pics2.baidu.com/feed/ae51f3deb48f8c549c83806609bfc5f2e1fe7f40.jpeg@f_auto?token=c4e76dacb7b8b023ef7cb1b1bfc48b25&s=0908A35D481603CE4F811D0F03007060", "该图中的炸弹名称", "43式反坦克手榴弹", "美国造手榴弹", "苏联造RG-42式手榴弹", "越南造化学手榴弹", "4"));
        list.add(new DwModel("https://pics1.baidu.com/feed/b3b7d0a20cf431ad67dadd6178a044a82fdd98f8.jpeg@f_auto?token=3921eed342d6d7ff7ccdcb2e26ce6c20&s=9918A35D584256C81DB18C5501008063", "该图中的炸弹名称", "越南造化学手榴弹", "43式反坦克手榴弹", "美国造手榴弹", "苏联造RG-42式手榴弹", "3"));
        list.add(new DwModel("https://pics1.baidu.com/feed/203fb80e7bec54e7cb07493b8cae73574ec26a4e.jpeg@f_auto?token=fdf21e04f892deb7f70bf6dca5b180ee&s=19C8AB5D5892D6CE5DB0C8570100C0E3", "该图中的炸弹名称", "越南造化学手榴弹", "中国造二三式手榴弹", "苏联造RG-42式手榴弹", "美国造手榴弹", "2"));
        list.add(new DwModel("https://pics0.baidu.com/feed/3ac79f3df8dcd100d3dff06f471daf17b8122f5e.jpeg@f_auto?token=19d77cf93fa0b0b90077910a5ccfffd6&s=990B835D561243DE451058250300A063", "该图中的炸弹名称", "越南造化学手榴弹", "43式反坦克手榴弹", "美国造手榴弹", "苏联造RG-42式手榴弹", "4"));
        list.add(new DwModel("https://pics5.baidu.com/feed/7af40ad162d9f2d35204150d9c7a62146227cc5c.jpeg@f_auto?token=c9e77b41691cf42564ad595b05095a35&s=9158A37F569143DE0784E4570300C063", "该图中的炸弹名称", "苏联造RG-42式手榴弹", "越南造化学手榴弹", "苏联造攻防两用手榴弹", "美国造手榴弹", "3"));
        list.add(new DwModel("https://pics5.baidu.com/feed/6609c93d70cf3bc7073ef382e49652a6cd112a3b.jpeg@f_auto?token=dc831979397bdc71a1b595bc31418b1b&s=B548737E47E5531F970511470100E0E1", "该图中的炸弹名称", "反-43式反坦克手榴弹", "越南造化学手榴弹", "苏联造RG-42式手榴弹", "美国造手榴弹", "1"));
        return list;
    }

    /**
     * Returns nine new records; every option pairs a foreign term with a parenthesised gloss, and
     * the answers in add order are "1", "2", "2", "2", "3", "4", "2", "4", "1".
     */
    public static List<DwModel> getlist3() {
        List<DwModel> list = new ArrayList<>();
        list.add(new DwModel("https://pics7.baidu.com/feed/9e3df8dcd100baa19934936dabde1a18c9fc2e21.jpeg@f_auto?token=e03a63c1fa46a620bf566ec72b39d6e6", "该图中的炸弹名称", "Stachelbombe（尖刺炸弹）", "Panzerbombe Cylindrisch（穿甲炸弹）", "Bombenmine（空雷）", "Leuchtbomben（照明弹）", "1"));
        list.add(new DwModel("https://pics3.baidu.com/feed/203fb80e7bec54e7a7574fa055f6385a4ec26a2a.jpeg@f_auto?token=bd84a16f6485b50768390814fe30927d", "该图中的炸弹名称", "Bombenmine（空雷）", "Sprengbombe Dickwandig（厚壁爆破弹）", "Stachelbombe（尖刺炸弹）", "Leuchtbomben（照明弹）", "2"));
        list.add(new DwModel("https://pics5.baidu.com/feed/8694a4c27d1ed21ba0c68d2541a07ece50da3f38.jpeg@f_auto?token=2a4a7226f9fe317ea7595aad34e83fb7", "该图中的炸弹名称", "Bombenmine（空雷）", "Panzerbombe Cylindrisch（穿甲炸弹）", "Stachelbombe（尖刺炸弹）", "Leuchtbomben（照明弹）", "2"));
        list.add(new DwModel("https://pics3.baidu.com/feed/d53f8794a4c27d1ec1163e1cf71b0e64dcc4380a.jpeg@f_auto?token=2b6ad166951671b051c83ba129e04ed6", "该图中的炸弹名称", "Bombenmine（空雷）", "Abwurfbehalter（集束炸弹）", "Stachelbombe（尖刺炸弹）", "Leuchtbomben（照明弹）", "2"));
        list.add(new DwModel("https://pics4.baidu.com/feed/caef76094b36acaf4b3e22ca91172e1a00e99c07.jpeg@f_auto?token=666007690592c5b0b143d475b56b7a58", "该图中的炸弹名称", "Leuchtbomben（照明弹）", "Stachelbombe（尖刺炸弹）", "Flammenbombe（大型液体燃烧炸弹）", "Bombenmine（空雷）", "3"));
        list.add(new DwModel("https://pics6.baidu.com/feed/a8014c086e061d95d64cb776973aa9db63d9ca54.jpeg@f_auto?token=a6006253d11164f7f769de73fdb277c4", "该图中的炸弹名称", "Leuchtbomben（照明弹）", "Stachelbombe（尖刺炸弹）", "Bombenmine（空雷）", "Brandbombe（小型燃烧弹）", "4"));
        list.add(new DwModel("https://pics2.baidu.com/feed/0e2442a7d933c8952ac0c9b139ddd0fa80020093.jpeg@f_auto?token=4b9998fee2a59129ae02fd781bbc2343", "该图中的炸弹名称", "Brandbombe（小型燃烧弹）", "Nebel Cylindrisch（烟幕弹）", "Leuchtbomben（照明弹）", "Bombenmine（空雷）", "2"));
        list.add(new DwModel("https://pics5.baidu.com/feed/d53f8794a4c27d1ee8fe09c8f51b0e64dcc4383e.jpeg@f_auto?token=c1cda298500c8360874061c36c018979", "该图中的炸弹名称", "Brandbombe（小型燃烧弹）", "Stachelbombe（尖刺炸弹）", "Bombenmine（空雷）", "Leuchtbomben（照明弹）", "4"));
        list.add(new DwModel("https://pics4.baidu.com/feed/dc54564e9258d1094c738a653c966fb56e814daa.jpeg@f_auto?token=54b858b8b904407fe473eda1663d0baa", "该图中的炸弹名称", "Bombenmine（空雷）", "Stachelbombe（尖刺炸弹）", "Leuchtbomben（照明弹）", "Panzerbombe Cylindrisch（穿甲炸弹）", "1"));
        return list;
    }

    /**
     * Returns six new records whose answers in add order are "2", "3", "1", "2", "3", "1"; the
     * prompt text changes at index 2, so a caller grouping by prompt gets two groups.
     */
    public static List<DwModel> getlist4() {
        List<DwModel> list = new ArrayList<>();
        list.add(new DwModel("https://i0.hdslb.com/bfs/article/3066ae711c8e920d620c2be9ca7dbdfe7f0228da.jpg@219w_900h_progressive.webp", "该图中的炸弹名称", "照明弹", "碎甲弹( HESH) 作者：demo_author https://www.bilibili.com/read/cv00000000 出处：bilibili", "尖刺炸弹", "穿甲炸弹", "2"));
        list.add(new DwModel("https://i0.hdslb.com/bfs/article/cd831b3ea6a954dd85e8fe52494b35a4b6d9d669.jpg@750w_540h_progressive.webp", "该图中的炸弹名称", "尖刺炸弹", "照明弹", "高爆弹( HE) 作者：demo_author https://www.bilibili.com/read/cv00000000 出处：bilibili", "穿甲炸弹", "3"));
        list.add(new DwModel("https://p2.itc.cn/images01/20220615/5f825112876e41c581deaf9f5f3c38e4.jpeg", "该图中的火炮名称", "机炮", "迫击炮", "加农炮", "榴弹炮", "1"));
        list.add(new DwModel("https://p9.itc.cn/images01/20220615/648fd423e40e4b7f871fa75437c80f85.jpeg", "该图中的火炮名称", "机炮", "加农炮", "迫击炮", "榴弹炮", "2"));
        list.add(new DwModel("https://p5.itc.cn/images01/20220615/359f589a6643407cb0641e97508f9fb8.jpeg", "该图中的火炮名称", "机炮", "加农炮", "榴弹炮", "迫击炮", "3"));
        list.add(new DwModel("https://p7.itc.cn/images01/20220615/4131aa26ad224ffb9556aba3a43d6dac.jpeg", "该图中的火炮名称", "迫击炮", "榴弹炮", "机炮", "加农炮", "1"));
        // As in the other factories, the records are created inside this call, so equal lists from
        // two calls hold distinct objects that equals() will not match, since the class does not
        // override it.
        return list;
    }
}
