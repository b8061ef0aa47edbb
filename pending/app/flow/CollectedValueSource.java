package app.flow;

import Qu.h_2;

import Ru.c_2;

import consumer.Consumer2;

import collect.BookingSearchView;

public abstract class CollectedValueSource<T> extends h_2<T> {

    public abstract void collectInto(Consumer2<? super c_2> downstream);

    // Hands a fresh collector to collectInto and returns the value it captured.
    public final c_2 collectSingle() {
        // A new collector on each call means no value carries over from an earlier call. Only a
        // value delivered before collectInto returns is read.
        BookingSearchView collector = new BookingSearchView();
        collectInto(collector);
        return collector.result;
    }
}
