package com.valrorio.app.util.event;

/**
 * UI events posted on EventBus.
 */
public class UiEvent {

    /** A search was started from the history screen: the open history and result screens close. */
    public static class JumpToSearchResultEvent {
    }

    /** The volunteer recommendation finished: the screens of its steps close. */
    public static class RecommendFinish {
    }
}
