package bqb.manage.scq.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved DIY picture: the file path of the merged image and its title.
 */
public class MyDiyModel extends LitePalSupport {
    private String img;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
