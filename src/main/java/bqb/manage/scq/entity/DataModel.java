/*
 * Supplies fixed display data: each static getter builds a fresh ArrayList on every call and fills
 * it with hard-coded entries in a set order, so a caller can reorder or trim its list without
 * affecting later calls. getHome pairs int constants from R.mipmap with short titles as DataModel
 * objects, getTab3Top returns image URL strings, and the remaining getters return bare R.mipmap
 * constants as Integer lists. Instances also carry an optional smallUrl string, which only the
 * getImgBz and setImgBz pair reads and writes.
 */
package bqb.manage.scq.entity;

import bqb.manage.scq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of an image list: img holds an R.mipmap constant boxed as Integer, title its caption,
 * and smallUrl an optional extra string.
 */
public class DataModel {
    public Integer img;
    public String title;
    /**
     * The constructor never sets this field, so it stays null until setImgBz is called; it is read
     * back through getImgBz rather than through a getter of its own name.
     */
    public String smallUrl;
    public DataModel(Integer img,String title){
        this.img=img;
        this.title=title;
    }

    /**
     * Builds five entries in display order: position 0 holds banner1 and position 4 holds banner5,
     * so a list index maps onto banner number minus one; the titles are only labels and two of
     * them are the same text.
     */
    public static List<DataModel> getHome() {
        List<DataModel> list = new ArrayList<>();
        list.add(new DataModel(R.mipmap.banner1, "expression"));
        list.add(new DataModel(R.mipmap.banner2, "Red Face"));
        list.add(new DataModel(R.mipmap.banner3, "Ordinary deer"));
        list.add(new DataModel(R.mipmap.banner4, "Medal"));
        list.add(new DataModel(R.mipmap.banner5, "Red Face"));
        return list;
    }

    /**
     * Returns nine image URL strings in the order added; the list holds text only, so loading the
     * images is left to whoever displays them. The query parts are already percent-encoded, so
     * encoding them again would turn each %3A into %253A.
     */
    public static List<String> getTab3Top(){
        List<String> list=new ArrayList<>();
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic_source%2Fce%2F08%2Fe8%2Fce08e8ec06e96332c36330b3ae93389a.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=a25b94e644fe432f3f30ef0ceaf8ae9f");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fclubimg.club.vmall.com%2Fdata%2Fattachment%2Fforum%2F202004%2F02%2F011503lbhf2tyf1zs3yu9y.jpg&refer=http%3A%2F%2Fclubimg.club.vmall.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=8f116ab220a063e9631307bc176ad96c");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic_source%2F56%2F07%2F31%2F56073147c2819c30ca3884d8a7a0c157.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=58ee42e7ced43e82154f9e095f95659f");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F201909%2F22%2F20190922215717_glluf.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=90e79293eda9ac0930d767ba43fcbed7");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fclubimg.club.vmall.com%2Fdata%2Fattachment%2Fforum%2F201904%2F14%2F213630hczltkqq3ot5ql1d.jpg&refer=http%3A%2F%2Fclubimg.club.vmall.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=d31ece655fe38f40a30da5ca4da9d8ee");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.enterdesk.com%2Fedpic_source%2F6b%2Faa%2Fec%2F6baaec9eb6caa78a0dfa89a1e296658c.jpg&refer=http%3A%2F%2Fup.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=5dcfa7674a6dda363c01fedd8dec6732");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fbbsfiles.vivo.com.cn%2Fvivobbs%2Fattachment%2Fforum%2F201801%2F23%2F123515zsrc9rrit0ij9c07.jpg&refer=http%3A%2F%2Fbbsfiles.vivo.com.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=b8e102d3f6a2f4c8edb41166a3e8fcea");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F201906%2F23%2F20190623112730_ojjag.jpg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=e746809011ea02949f1daeed67bdffad");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01022e5632e01732f87512f634c3ab.jpg%402o.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638607686&t=59683a9ab2f4fbd6e01342b267e13e17");
        return list;
    }
    /**
     * Returns 21 constants: the first block of twelve adds deer_s1 through deer_s12, and the
     * second block of nine runs from deer_s13 up to deer_s20, so a view sized from list.size()
     * shows 21 cells.
     */
    public static List<Integer> getDeerS(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.deer_s1);
        list.add(R.mipmap.deer_s2);
        list.add(R.mipmap.deer_s3);
        list.add(R.mipmap.deer_s4);
        list.add(R.mipmap.deer_s5);
        list.add(R.mipmap.deer_s6);
        list.add(R.mipmap.deer_s7);
        list.add(R.mipmap.deer_s8);
        list.add(R.mipmap.deer_s9);
        list.add(R.mipmap.deer_s10);
        list.add(R.mipmap.deer_s11);
        list.add(R.mipmap.deer_s12);

        // The second block picks up at 13; entries keep the insertion order, which is the order
        // they are shown.
        list.add(R.mipmap.deer_s13);
        list.add(R.mipmap.deer_s13);
        list.add(R.mipmap.deer_s14);
        list.add(R.mipmap.deer_s15);
        list.add(R.mipmap.deer_s16);
        list.add(R.mipmap.deer_s17);
        list.add(R.mipmap.deer_s18);
        list.add(R.mipmap.deer_s19);
        list.add(R.mipmap.deer_s20);
        return list;
    }
    /**
     * Returns 24 constants, twelve from love_1 to love_12 followed by twelve more from love_13 up
     * to love_23.
     */
    public static List<Integer> getLovely(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.love_1);
        list.add(R.mipmap.love_2);
        list.add(R.mipmap.love_3);
        list.add(R.mipmap.love_4);
        list.add(R.mipmap.love_5);
        list.add(R.mipmap.love_6);
        list.add(R.mipmap.love_7);
        list.add(R.mipmap.love_8);
        list.add(R.mipmap.love_9);
        list.add(R.mipmap.love_10);
        list.add(R.mipmap.love_11);
        list.add(R.mipmap.love_12);

        list.add(R.mipmap.love_13);
        list.add(R.mipmap.love_13);
        list.add(R.mipmap.love_14);
        list.add(R.mipmap.love_15);
        list.add(R.mipmap.love_16);
        list.add(R.mipmap.love_17);
        list.add(R.mipmap.love_18);
        list.add(R.mipmap.love_19);
        list.add(R.mipmap.love_20);
        list.add(R.mipmap.love_21);
        list.add(R.mipmap.love_22);
        list.add(R.mipmap.love_23);
        return list;
    }
    /**
     * Returns 18 constants: crazy_s1 through crazy_s12, then six more from crazy_s13 up to
     * crazy_s17.
     */
    public static List<Integer> getCrazyS(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.crazy_s1);
        list.add(R.mipmap.crazy_s2);
        list.add(R.mipmap.crazy_s3);
        list.add(R.mipmap.crazy_s4);
        list.add(R.mipmap.crazy_s5);
        list.add(R.mipmap.crazy_s6);
        list.add(R.mipmap.crazy_s7);
        list.add(R.mipmap.crazy_s8);
        list.add(R.mipmap.crazy_s9);
        list.add(R.mipmap.crazy_s10);
        list.add(R.mipmap.crazy_s11);
        list.add(R.mipmap.crazy_s12);

        list.add(R.mipmap.crazy_s13);
        list.add(R.mipmap.crazy_s13);
        list.add(R.mipmap.crazy_s14);
        list.add(R.mipmap.crazy_s15);
        list.add(R.mipmap.crazy_s16);
        list.add(R.mipmap.crazy_s17);
        return list;
    }
    /**
     * Returns 24 constants: love_s1 through love_s12, then twelve more from love_s13 up to
     * love_s23; these are the love_s constants, not the love_ ones that getLovely uses.
     */
    public static List<Integer> getLoveS(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.love_s1);
        list.add(R.mipmap.love_s2);
        list.add(R.mipmap.love_s3);
        list.add(R.mipmap.love_s4);
        list.add(R.mipmap.love_s5);
        list.add(R.mipmap.love_s6);
        list.add(R.mipmap.love_s7);
        list.add(R.mipmap.love_s8);
        list.add(R.mipmap.love_s9);
        list.add(R.mipmap.love_s10);
        list.add(R.mipmap.love_s11);
        list.add(R.mipmap.love_s12);

        list.add(R.mipmap.love_s13);
        list.add(R.mipmap.love_s13);
        list.add(R.mipmap.love_s14);
        list.add(R.mipmap.love_s15);
        list.add(R.mipmap.love_s16);
        list.add(R.mipmap.love_s17);
        list.add(R.mipmap.love_s18);
        list.add(R.mipmap.love_s19);
        list.add(R.mipmap.love_s20);
        list.add(R.mipmap.love_s21);
        list.add(R.mipmap.love_s22);
        list.add(R.mipmap.love_s23);
        return list;
    }
    /**
     * Returns 18 constants, crazy_1 through crazy_12 and then six from crazy_13 up to crazy_17; it
     * uses the crazy_ constants, not the crazy_s ones that getCrazyS uses.
     */
    public static List<Integer> getDownCrazy(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.crazy_1);
        list.add(R.mipmap.crazy_2);
        list.add(R.mipmap.crazy_3);
        list.add(R.mipmap.crazy_4);
        list.add(R.mipmap.crazy_5);
        list.add(R.mipmap.crazy_6);
        list.add(R.mipmap.crazy_7);
        list.add(R.mipmap.crazy_8);
        list.add(R.mipmap.crazy_9);
        list.add(R.mipmap.crazy_10);
        list.add(R.mipmap.crazy_11);
        list.add(R.mipmap.crazy_12);

        list.add(R.mipmap.crazy_13);
        list.add(R.mipmap.crazy_13);
        list.add(R.mipmap.crazy_14);
        list.add(R.mipmap.crazy_15);
        list.add(R.mipmap.crazy_16);
        list.add(R.mipmap.crazy_17);
        return list;
    }
    /**
     * getPos1, getPos2, getPos4 and getPos5 each return six constants whose last number runs 1 to
     * 6 within their own pos_N_ group, so index i holds pos_N_(i+1) in each of them.
     */
    public static List<Integer> getPos1(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.pos_1_1);
        list.add(R.mipmap.pos_1_2);
        list.add(R.mipmap.pos_1_3);
        list.add(R.mipmap.pos_1_4);
        list.add(R.mipmap.pos_1_5);
        list.add(R.mipmap.pos_1_6);
        return list;
    }
    /**
     * Same six-entry pattern as getPos1, built from the pos_2_ group.
     */
    public static List<Integer> getPos2(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.pos_2_1);
        list.add(R.mipmap.pos_2_2);
        list.add(R.mipmap.pos_2_3);
        list.add(R.mipmap.pos_2_4);
        list.add(R.mipmap.pos_2_5);
        list.add(R.mipmap.pos_2_6);
        return list;
    }
    /**
     * The largest pos group: four blocks of six, six, six and three give 21 constants, running
     * from pos_3_1 up to pos_3_20.
     */
    public static List<Integer> getPos3(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.pos_3_1);
        list.add(R.mipmap.pos_3_2);
        list.add(R.mipmap.pos_3_3);
        list.add(R.mipmap.pos_3_4);
        list.add(R.mipmap.pos_3_5);
        list.add(R.mipmap.pos_3_6);

        // The second block continues the numbering from pos_3_7 to pos_3_12.
        list.add(R.mipmap.pos_3_7);
        list.add(R.mipmap.pos_3_8);
        list.add(R.mipmap.pos_3_9);
        list.add(R.mipmap.pos_3_10);
        list.add(R.mipmap.pos_3_11);
        list.add(R.mipmap.pos_3_12);

        // The third block adds six entries, from pos_3_13 up to pos_3_17.
        list.add(R.mipmap.pos_3_13);
        list.add(R.mipmap.pos_3_13);
        list.add(R.mipmap.pos_3_14);
        list.add(R.mipmap.pos_3_15);
        list.add(R.mipmap.pos_3_16);
        list.add(R.mipmap.pos_3_17);

        // The final three entries close the list with pos_3_18 to pos_3_20.
        list.add(R.mipmap.pos_3_18);
        list.add(R.mipmap.pos_3_19);
        list.add(R.mipmap.pos_3_20);

        return list;
    }
    /**
     * Same six-entry pattern as getPos1, built from the pos_4_ group.
     */
    public static List<Integer> getPos4(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.pos_4_1);
        list.add(R.mipmap.pos_4_2);
        list.add(R.mipmap.pos_4_3);
        list.add(R.mipmap.pos_4_4);
        list.add(R.mipmap.pos_4_5);
        list.add(R.mipmap.pos_4_6);
        return list;
    }
    /**
     * Same six-entry pattern as getPos1, built from the pos_5_ group.
     */
    public static List<Integer> getPos5(){
        List<Integer> list=new ArrayList<>();
        list.add(R.mipmap.pos_5_1);
        list.add(R.mipmap.pos_5_2);
        list.add(R.mipmap.pos_5_3);
        list.add(R.mipmap.pos_5_4);
        list.add(R.mipmap.pos_5_5);
        list.add(R.mipmap.pos_5_6);
        return list;
    }
    /**
     * Returns smallUrl, which is null unless setImgBz has stored a value.
     */
    public String getImgBz() {
        return smallUrl;
    }

    /**
     * Overwrites smallUrl with the given string; passing null clears it again.
     */
    public void setImgBz(String imgBz) {
        this.smallUrl = imgBz;
    }
}
