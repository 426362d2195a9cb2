/*
 * Extends the member image record with a local image path, read and written through its getter and
 * setter.
 */
package com.valrorio.app.module.mine.data;

import com.valrorio.app.modules.ask.data.response.mobile.MResMemberImageData;

public class MineImageData extends MResMemberImageData {
    private String mImgPath;

    public String getmImgPath() {
        return mImgPath;
    }

    public void setmImgPath(String mImgPath) {
        this.mImgPath = mImgPath;
    }
}
