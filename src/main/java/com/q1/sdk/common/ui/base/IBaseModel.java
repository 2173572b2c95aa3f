package com.q1.sdk.common.ui.base;

/**
 * The data side of a page: a presenter's model fetches and stores what the page shows.
 */
public interface IBaseModel {
}
