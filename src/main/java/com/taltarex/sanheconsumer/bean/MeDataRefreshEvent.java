package com.taltarex.sanheconsumer.bean;

/**
 * EventBus event; it carries no data.
 */
public class MeDataRefreshEvent {
}
