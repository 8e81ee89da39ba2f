package com.ixvafen.openpage.beans;

/**
 * A member as the server sends it; the share answer fills title, imgpath, intro and h5.
 */
public class UserBean {

    public int memberId;
    /**
     * Field names are the server's JSON keys and also UserModel's stored keys, so renaming one
     * changes both.
     */
    public String userName, nickName, tel, tels, passwords, birthday, sex, school, education,
            edutype, img, level, levelnum, alipay, trueName, idcard, moneys, background, power,
            timed, addtime, simulation, bar, papers, nums, android, assortId, names, token,
            timeds, fate, rightlv;
    public String title, imgpath, intro, h5;
}
