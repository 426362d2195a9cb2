/*
 * Callback with two outcomes that an operation reports to: success or failure.
 */
package com.valrorio.app.module.manager.collect;

public interface OperatorListener {

    /** 操作成功 */
    public void success(); 
    
    /** 操作失败 */
    public void failure(); 
}
