// Stand-in for the IronSource SDK's controller: it queues the events it is handed.
package com.ironsource.sdk.controller;

import com.ironsource.x8_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class v_2 {
    public final List<x8_2> events = new ArrayList<>();

    public static Object b(v_2 controller, x8_2 event) {
        controller.events.add(event);
        return Unit.INSTANCE;
    }
}
