/*
 * Empty base class that bounds the model type of presenters.
 */
package com.telvefen.worker.data.base;

public class BaseModel {
}
