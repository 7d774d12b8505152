// Names the event stores (app/ads/EntryMap.kt, PersistedEventList.kt) give the protobuf-lite runtime
// stand-in: a stored event is a message (i0.c0_2), the store reads it back with its parser (i0.v_2).
package app.events

typealias AppEvent = i0.c0_2<*, *>

typealias ProtoAppEvent = i0.c0_2<*, *>

typealias EventFactory = i0.v_2<*>
