/*
 * Empty BaseModel subclass with a no-argument constructor and no state or requests.
 */
package com.evlalio.selectcar.ui.mine.model;

import com.evlalio.baselib.base.BaseModel;

public class MineModel extends BaseModel {
    public MineModel() {

    }
}
