/*
 * Keeps the tapped category, its hadiths and the chosen position in static fields, so one activity
 * sets them before starting the next, which reads them back. The values are shared by the whole
 * process and stay null or 0 until first set.
 */
package com.renlenix.sm.malayu.util;

import com.renlenix.sm.malayu.entity.Data;
import com.renlenix.sm.malayu.entity.Main;

import java.util.ArrayList;

/**
 * Hands the picked category, its hadiths and the picked hadith from one activity to the next.
 */
public class ClassGetSet {

    private static Main main;
    private static ArrayList<Data> dataList;
    private static int currentItem;

    public static Main getMain() {
        return main;
    }

    public static void setMain(Main main) {
        ClassGetSet.main = main;
    }

    public static ArrayList<Data> getDataList() {
        return dataList;
    }

    public static void setDataList(ArrayList<Data> dataList) {
        ClassGetSet.dataList = dataList;
    }

    public static int getCurrentItem() {
        return currentItem;
    }

    public static void setCurrentItem(int currentItem) {
        ClassGetSet.currentItem = currentItem;
    }
}
