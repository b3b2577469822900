/*
 * Declares a class with no fields or methods.
 */
package com.evlalio.selectcar.ui.cartype.bean;

public class CarRecommendBean {
}
