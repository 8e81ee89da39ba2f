/*
 * Orders CityBean entries by their topc string, with "@" placed at the front and "#" at the end.
 */
package com.ixvafen.openpage.widget;

import com.ixvafen.openpage.beans.CityBean;

import java.util.Comparator;

public class PingyinCityComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean lhs, CityBean rhs) {
        //"@" 排在最前面，"#" 排在最后面，其他按照 topc 顺序排
        if (lhs.topc.equals(rhs.topc)) {
            return 0;
        } else if (lhs.topc.equals("@") || rhs.topc.equals("#") ){
            return -1;
        }else if (lhs.topc.equals("#")  || rhs.topc.equals("@")){
            return 1;
        }else {
            return lhs.topc.compareTo(rhs.topc);
        }
    }
}
