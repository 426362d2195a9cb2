/*
 * Callback for collect operations; adds nothing to OperatorListener's success and failure.
 */
package com.valrorio.app.module.manager.collect;

public interface ICollectListener extends OperatorListener{

}
