package com.telvefen.worker.model;

/**
 * 精选律师 (/index/featuredLawyer). Nothing in the app calls that endpoint or reads its result.
 */
public class LawyerBean {
}
