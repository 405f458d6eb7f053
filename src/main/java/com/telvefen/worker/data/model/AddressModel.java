/*
 * Model class with no members of its own, only inheriting BaseModel.
 */
package com.telvefen.worker.data.model;

import com.telvefen.worker.data.base.BaseModel;

public class AddressModel extends BaseModel {
}
