/*
 * Packs many unrelated roles into one final class. The int kind picks the role and the type of
 * object kept in target, and each method casts target to the type its role expects. The kind-1
 * methods walk a JsonUtf8Reader token by token: readList, nextMap, readWith and readAny call one
 * another through ListElementReader to build lists, LinkedHashMaps, BigDecimals and strings from
 * nested JSON. Other kinds adapt the same object to callbacks: a static activity-callback
 * registry, a query-string builder, an ArrayList wrapper, banner and popup ad events, Glide loader
 * factories with their data URL decoder, file opener and stream encoder, an Apollo cache-first
 * response callback, split native-library bookkeeping and a SHA-256 digest pool factory.
 */
package app.util;

import android.app.Activity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.apollographql.apollo.api.internal.json.JsonDataException;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.interceptor.ApolloInterceptor.CallBack;
import com.apollographql.apollo.interceptor.ApolloInterceptor.FetchSourceType;
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorRequest;
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorResponse;
import com.appbrain.AppBrainBanner;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.play.core.splitcompat.zzl;

import ads.AdSettings;
import ads.BannerHelper;
import ads.InterstitialBuilder;
import ads.InterstitialListener;

import anim.MarginAnimation;
import anim.WidthAnimation;

import app.ads.ActivityCallback;
import app.ads.ActivityLifecycleHandler;
import app.ads.AdConfigSnapshot;
import app.ads.AdEventType;
import app.ads.AdOptionsBuilder;
import app.ads.AppBrainScreen;
import app.ads.BannerAdController;
import app.ads.BannerController;
import app.ads.InterstitialManager;
import app.ads.LayoutHolder;
import app.ads.InterstitialOptions;
import app.ads.PlacementConfig;
import app.ads.PlacementConfigHolder;
import app.ads.PrefsHolder;
import app.ads.RequestIds;
import app.ads.ScreenCallbacks;
import app.ads.TextAnimationListener;

import app.core.LruCache;
import app.core.Source;

import app.cache.DigestWrapper;

import app.fetch.CacheFirstFetchTask;
import app.fetch.CacheHolder;
import app.fetch.RequestTask;
import app.fetch.TaskRunner;

import app.proto.ActionTarget;

import digest.Sequencer;

import format.StateFormatter;

import json.JsonAdapter;
import json.JsonUtf8Reader;

import reader.ListElementReader;

import split.SplitLoadState;

import splits.NativeLibraryHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiRoleWrapper implements CallBack, Source, ScreenCallbacks, Encoder, ModelLoaderFactory, DataUrlLoader.DataDecoder, FileLoader.FileOpener, NativeLibraryHandler, FactoryPools.Factory {

    // The kind selects which role this instance plays and what the target holds.
    public final int kind;
    /**
     * The convenience constructors fill this by kind: 1 holds a JsonUtf8Reader, 7 a WeakHashMap of
     * callback sets, 8 a StringBuilder, 12 an LruCache, 21 a kind-20 wrapper of this object, 24 a
     * kind-22 wrapper, 22 a Sequencer and 26 an ArrayList. The (target, kind) constructor stores
     * any object unchecked. A method run on a wrapper whose target has a different type fails at
     * its cast with ClassCastException.
     */
    public final Object target;

    /**
     * Process-wide kind-7 registry, created by the first registerActivityListener call with a
     * non-null activity and never reset here; unregisterActivityListener does nothing while it is
     * still null.
     */
    public static MultiRoleWrapper instance;
    /**
     * Records a callback against an activity in the shared registry. The WeakHashMap keys let a
     * finished activity be collected together with its callback set, and the HashSet drops a
     * repeated registration of the same callback for the same activity.
     */
    public static void registerActivityListener(Activity _activity, ActivityCallback _callback) {
        if(_activity == null) {
            // Without an activity there is nothing to key the callback on, so only a warning is
            // logged and nothing is stored.
            Log.println(Log.WARN, "AppBrain", "Activity not found from Context, couldn't register lifecycle listener. Mediated ads may not work optimally.");
            return;
        }

        // The first use creates the registry and hooks a lifecycle handler on the Application
        // once; later calls reuse both.
        if(MultiRoleWrapper.instance == null) {
            MultiRoleWrapper created = MultiRoleWrapper.instance = new MultiRoleWrapper(7, 0);
            _activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(created, 0));
        }

        MultiRoleWrapper current = MultiRoleWrapper.instance;
        // A destroyed activity gets no entry, so its callback is not stored and no error is
        // raised.
        if(!_activity.isDestroyed()) {
            WeakHashMap<Activity, Set<ActivityCallback>> activityCallbacks = (WeakHashMap<Activity, Set<ActivityCallback>>)current.target;
            Set<ActivityCallback> callbacks = activityCallbacks.get(_activity);
            if(callbacks == null) {
                callbacks = new HashSet<ActivityCallback>();
                activityCallbacks.put(_activity, callbacks);
            }

            callbacks.add(_callback);
        }
    }

    /**
     * Animates a view's four margins over 200 ms, starting from their current values. Whatever
     * their names, the int arguments act in order as the target left, right, top and bottom
     * margins. Each is passed as the current margin plus the gap to the target: a left margin of
     * 10 with width 50 passes 10 and 40.
     */
    public static void animateMargins(View v, int width, int height, int startTopMargin, int startBottomMargin, TextAnimationListener l) {
        // A running animation is left alone rather than replaced, so a call made mid-animation is
        // dropped, not queued.
        if(v.getAnimation() != null && !v.getAnimation().hasEnded()) {
            return;
        }

        // The cast needs MarginLayoutParams; a view whose parent supplies plain LayoutParams fails
        // here.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
        int startLeftMargin = params.leftMargin;
        int startRightMargin = params.rightMargin;
        int topMargin = params.topMargin;
        int bottomMargin = params.bottomMargin;

        Animation animation = new MarginAnimation(v, width, startTopMargin, height, startBottomMargin, startLeftMargin, width - startLeftMargin, startRightMargin, startTopMargin - startRightMargin, topMargin, height - topMargin, bottomMargin, startBottomMargin - bottomMargin);
        animation.setDuration(200);
        if(l != null) {
            animation.setAnimationListener(l);
        }

        v.startAnimation(animation);
    }

    /**
     * Removes the callback from every activity's set. Sets that become empty stay in the map until
     * their activity is collected.
     */
    public static void unregisterActivityListener(final ActivityCallback cb) {
        if(MultiRoleWrapper.instance == null) {
            return;
        }

        Collection<Set<ActivityCallback>> callbacks = ((WeakHashMap<Activity, Set<ActivityCallback>>)MultiRoleWrapper.instance.target).values();
        for(Iterator<Set<ActivityCallback>> iter = callbacks.iterator(); iter.hasNext(); ) {
            iter.next().remove(cb);
        }
    }

    /**
     * Accepts only base64 image data URLs and returns the decoded payload as an in-memory stream.
     * For "data:image/png;base64,<payload>", the first comma splits off the header
     * "data:image/png;base64", which must end with ";base64". Only the payload after the comma is
     * decoded.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // android.util.Base64 throws IllegalArgumentException on malformed input, the same type
        // the checks above throw, so callers see one exception type.
        byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }


    // CONSTRUCTORS
    public MultiRoleWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the target for kinds that own a fresh object; the extra argument is not used.
     */
    public MultiRoleWrapper(int kind, int extra) {
        this.kind = kind;
        if (kind == 7) {
            target = new WeakHashMap<>();
        } else if (kind == 8) {
            target = new StringBuilder();
        } else if (kind == 12) {
            // ceil(133.3333282470703) is 134, so the cache is created with capacity 135.
            int capacity = (int) Math.ceil(133.3333282470703) + 1;
            target = new LruCache(capacity);
        } else if (kind == 21) {
            // The kind-20 wrapper holds this object and is the data URL decoder that build() hands
            // to DataUrlLoader.
            target = new MultiRoleWrapper(this, 20);
        } else if (kind == 24) {
            // The no-argument constructor yields a kind-22 wrapper, which build() uses as the file
            // opener.
            target = new MultiRoleWrapper();
        } else {
            // Any kind not listed above, including 22 and 26 when they come through this
            // constructor, stores this message string as its target.
            target = "No `SubscriptionTransport.Factory` found, please add one to your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`";
        }
    }

    /**
     * Kind 1 reads JSON values from the given reader. All the data-access methods and skipValue
     * work on it.
     */
    public MultiRoleWrapper(JsonUtf8Reader reader) {
        kind = 1;
        target = reader;
    }

    /**
     * Kind 26 is an ArrayList pre-sized to the capacity, filled by add and addSpread and read by
     * size and toArray.
     */
    public MultiRoleWrapper(int capacity) {
        kind = 26;
        target = new ArrayList<>(capacity);
    }

    /**
     * This object is passed to the Sequencer before target is assigned, so target is still null at
     * that moment.
     */
    public MultiRoleWrapper() {
        kind = 22;
        target = new Sequencer(this);
    }


    // DATA ACCESS
    public final void requireValue(boolean nullable) throws IOException {
        // 10 is the null token
        if(!nullable && ((JsonUtf8Reader) target).peek() == 10) {
            // Only a non-nullable read is guarded here. With nullable true, a null token passes
            // through for the caller to consume.
            throw new NullPointerException("corrupted response reader, expected non null value");
        }
    }

    /**
     * Reads the next scalar as text, however it was written: a number token is turned back into
     * its digits, and quoted and unquoted text is read from the buffer. requireValue(false) runs
     * first, so a null token raises NullPointerException before any branch below.
     */
    public final String nextString() throws IOException {
        requireValue(false);
        JsonUtf8Reader jsonUtf8Reader = (JsonUtf8Reader) target;
        int token = jsonUtf8Reader.peek();
        String s = null;
        if (token == 10) {
            jsonUtf8Reader.nextNull();
        } else {
            // A peeked value of 0 means no token is buffered yet, so doPeek() classifies the next
            // one. Any other value is reused without reading further.
            Integer integerObj = jsonUtf8Reader.peeked;
            boolean isPeeked = integerObj.intValue() == 0;
            if (isPeeked) {
                integerObj = null;
            }

            int typeInt;
            if (integerObj == null) {
                typeInt = jsonUtf8Reader.doPeek();
            } else {
                typeInt = integerObj;
            }

            // doPeek codes handled: 15 takes the already parsed peekedLong, and 16 reads
            // peekedNumberLength characters of number text. 8 and 9 read double- and single-quoted
            // text. 10 reads unquoted text up to the next UNQUOTED_OPTIONS character or the end of
            // the buffer. 11 takes and clears the buffered peekedString.
            if (typeInt == 15) {
                s = String.valueOf(jsonUtf8Reader.peekedLong);
            } else if (typeInt == 16) {
                s = jsonUtf8Reader.buffer.readUtf8(jsonUtf8Reader.peekedNumberLength);
            } else {
                if(typeInt == 8) {
                    s = jsonUtf8Reader.nextQuotedValue(JsonUtf8Reader.DOUBLE_QUOTE_OPTIONS);
                }
                else {
                    if(typeInt == 9) {
                        s = jsonUtf8Reader.nextQuotedValue(JsonUtf8Reader.SINGLE_QUOTE_OPTIONS);
                    }
                    else {
                        if(typeInt == 10) {
                            long index = jsonUtf8Reader.source.indexOfElement(JsonUtf8Reader.UNQUOTED_OPTIONS);
                            if(index != -1L) {
                                s = jsonUtf8Reader.buffer.readUtf8(index);
                            }
                            else {
                                s = jsonUtf8Reader.buffer.readUtf8();
                            }
                        }
                        else {
                            if(typeInt == 11) {
                                s = jsonUtf8Reader.peekedString;
                                if(s != null) {
                                    jsonUtf8Reader.peekedString = null;
                                }
                            }
                            else {
                                throw new JsonDataException("Expected a string but was " + StateFormatter.describe(jsonUtf8Reader.peek()) + " at path " + jsonUtf8Reader.getPath());
                            }
                        }
                    }
                }
            }

            // Clearing peeked and advancing the enclosing scope's index mark the value as
            // consumed. The next peek then classifies a new token, and getPath reports the
            // following position.
            jsonUtf8Reader.peeked = 0;
            jsonUtf8Reader.pathIndices[jsonUtf8Reader.stackSize - 1]++;
        }

        return s;
    }

    /**
     * Reads a non-nullable array whose elements are decoded by a kind-0 element reader bound to
     * this wrapper, so nested values come from the same JsonUtf8Reader.
     */
    public final ArrayList nextList() throws IOException {
        return readList(false, new ListElementReader(this, 0));
    }

    /**
     * Reads a member name: doPeek codes 12, 13 and 14 are double-quoted, single-quoted and
     * unquoted. Any other code, such as a value or a closing token, throws JsonDataException with
     * the path.
     */
    public final String nextName() throws IOException {
        JsonUtf8Reader jsonUtf8Reader = (JsonUtf8Reader) target;
        Integer boxedResult = jsonUtf8Reader.peeked;
        boolean previouslyPeeked =  boxedResult.intValue() == 0;
        if (previouslyPeeked) {
            boxedResult = null;
        }

        int result = 8;
        if(boxedResult == null) {
            result = jsonUtf8Reader.doPeek();
        }
        else {
            result = boxedResult.intValue();
        }

        String s;
        switch (result) {
            case 12:
                s = jsonUtf8Reader.nextQuotedValue(JsonUtf8Reader.DOUBLE_QUOTE_OPTIONS);
                break;
            case 13:
                s = jsonUtf8Reader.nextQuotedValue(JsonUtf8Reader.SINGLE_QUOTE_OPTIONS);
                break;
            case 14:
                long index = jsonUtf8Reader.source.indexOfElement(JsonUtf8Reader.UNQUOTED_OPTIONS);
                if (index != -1L) {
                    s = jsonUtf8Reader.buffer.readUtf8(index);
                } else {
                    s = jsonUtf8Reader.buffer.readUtf8();
                }
                break;
            default:
                throw new JsonDataException("Expected a name but was " + StateFormatter.describe(jsonUtf8Reader.peek()) + " at path " + jsonUtf8Reader.getPath());
        }
        jsonUtf8Reader.peeked = 0;
        // Storing the name in the top path slot lets getPath name the member whose value is read
        // next. The index is not advanced, since the value still follows.
        jsonUtf8Reader.pathNames[jsonUtf8Reader.stackSize - 1] = s;
        return s;
    }

    /**
     * Reads one array into an ArrayList. With nullable true a null token returns null; with false,
     * requireValue throws instead. Codes 3 and 4 must frame the elements, and anything else raises
     * JsonDataException with the current path.
     */
    public final ArrayList readList(boolean nullable, ListElementReader reader) throws IOException {
        ArrayList<Object> result = null;
        requireValue(nullable);
        JsonUtf8Reader jsonUtf8Reader = (JsonUtf8Reader) target;
        if (jsonUtf8Reader.peek() == 10) {
            jsonUtf8Reader.nextNull();
            result = null;
        }
        else {
            Integer localIntObj = jsonUtf8Reader.peeked;
            boolean bool = localIntObj.intValue() == 0;
            if (bool) {
                localIntObj = null;
            }

            int i;
            if (localIntObj == null) {
                i = jsonUtf8Reader.doPeek();
            } else {
                i = localIntObj.intValue();
            }

            if (i != 3) {
                throw new JsonDataException("Expected BEGIN_ARRAY but was " + StateFormatter.describe(jsonUtf8Reader.peek()) + " at path " + jsonUtf8Reader.getPath());
            }
            else {
                // Entering the array pushes a scope with index 0 and clears peeked, so the first
                // element is classified fresh and counted from zero.
                jsonUtf8Reader.pushScope(1);
                jsonUtf8Reader.pathIndices[jsonUtf8Reader.stackSize - 1] = 0;
                jsonUtf8Reader.peeked = 0;
                result = new ArrayList<>();
                while (jsonUtf8Reader.hasNext()) {
                    Object element;
                    // Elements are decoded by the element reader's kind. Kind 0 inspects the next
                    // token on its owner wrapper and picks a nested list (peek 1), an object read
                    // as a map, or readAny. Every other kind reads a nullable object through
                    // readWith, with a kind-2 element reader wrapped around this one, and casts
                    // the result to Apollo's Error.
                    switch (reader.kind) {
                        case 0: {
                            MultiRoleWrapper owner = (MultiRoleWrapper) reader.owner;
                            if (((JsonUtf8Reader) owner.target).peek() == 1) {
                                element = owner.nextList();
                                break;
                            }
                            // A peek() code of 3 is handled as an object: it is opened, its
                            // members are collected by nextMap, and it is closed again.
                            if (owner.isBeginArray()) {
                                owner.requireValue(false);
                                JsonUtf8Reader ownerReader = (JsonUtf8Reader) owner.target;
                                Map map;
                                if (ownerReader.peek() == 10) {
                                    ownerReader.nextNull();
                                    map = null;
                                } else {
                                    ownerReader.beginObject();
                                    map = owner.nextMap();
                                    ownerReader.endObject();
                                }
                                element = map;
                                break;
                            }
                            element = readAny();
                            break;
                        }
                        default:
                            element = (Error) readWith(true, new ListElementReader(reader, 2));
                            break;
                    }
                    result.add(element);
                }

                localIntObj = jsonUtf8Reader.peeked;
                bool = localIntObj.intValue() == 0;
                if (bool) {
                    localIntObj = null;
                }

                if (localIntObj == null) {
                    i = jsonUtf8Reader.doPeek();
                } else {
                    i = localIntObj.intValue();
                }
                if (i != 4) {
                    throw new JsonDataException("Expected END_ARRAY but was " + StateFormatter.describe(jsonUtf8Reader.peek()) + " at path " + jsonUtf8Reader.getPath());
                }
                else {
                    // Closing pops the array scope and advances the parent's index, so the whole
                    // array counts as one value of its container.
                    jsonUtf8Reader.stackSize -= 1;
                    jsonUtf8Reader.pathIndices[jsonUtf8Reader.stackSize - 1]++;
                    jsonUtf8Reader.peeked = 0;
                }
            }
        }

        return result;
    }

    /**
     * True when peek() returns 3. nextMap and readList treat that token as the start of an object
     * and reach beginObject for it.
     */
    public final boolean isBeginArray() throws IOException {
        return ((JsonUtf8Reader)this.target).peek() == 3;
    }

    /**
     * Collects the members of an object whose opening token the caller has already consumed. The
     * loop stops when hasNext() turns false and leaves the closing token for the caller.
     */
    public final Map<String, Object> nextMap() throws IOException {
        Map<String, Object> result = null;

        // An object here goes through a map-collecting reader (kind 1); otherwise name and value
        // pairs are collected in a LinkedHashMap, which keeps the key order from the input.
        if(this.isBeginArray()) {
            result = (Map<String, Object>)this.readWith(false, new ListElementReader(this, 1));
        }
        else {
            result = new LinkedHashMap();
            String name = null;
            while(((JsonUtf8Reader)this.target).hasNext()) {
                name = this.nextName();
                // A null member is skipped with skipValue and kept as a null entry. A repeated
                // name overwrites the earlier value but keeps its first position, because
                // LinkedHashMap does not reorder a key on re-insertion.
                if(((JsonUtf8Reader)this.target).peek() == 10) {
                    this.skipValue();
                    result.put(name, null);
                }
                else if(this.isBeginArray()) {
                    result.put(name, (Map<String, Object>)this.readWith(false, new ListElementReader(this, 1)));
                }
                else if(((JsonUtf8Reader)this.target).peek() == 1) {
                    result.put(name, this.nextList());
                }
                else{
                    result.put(name, this.readAny());
                }
            }
        }

        return result;
    }

    /**
     * Decodes one object through the adapter, or returns null for a null token when nullable is
     * true. The adapter runs between beginObject and endObject, so it must consume exactly the
     * members and leave the closing token for endObject.
     */
    public final Object readWith(boolean nullable, JsonAdapter mapWriter) throws IOException {
        this.requireValue(nullable);

        JsonUtf8Reader jsonUtf8Reader = (JsonUtf8Reader)this.target;

        Object value = null;
        if(jsonUtf8Reader.peek() == 10) {
            jsonUtf8Reader.nextNull();
        }
        else{
            jsonUtf8Reader.beginObject();
            value = mapWriter.fromJson(this);
            jsonUtf8Reader.endObject();
        }

        return value;
    }

    /**
     * Reads any scalar into a plain Java value, choosing by peek(). Code 10 gives null after
     * skipping the token, 9 a Boolean, 8 a whole number as BigDecimal, and 7 text converted to
     * BigDecimal. Any other code is read as text through nextString.
     */
    public final Object readAny() throws IOException {
        Object result = null;
        JsonUtf8Reader jsonUtf8Reader = (JsonUtf8Reader) this.target;
        boolean flag = true;

        if (jsonUtf8Reader.peek() == 10) {
            this.skipValue();
        } else if (jsonUtf8Reader.peek() == 9) {
            this.requireValue(false);
            if (jsonUtf8Reader.peek() == 10) {
                jsonUtf8Reader.nextNull();
            } else {
                Integer peekedObj = jsonUtf8Reader.peeked;
                if (peekedObj.intValue() == 0) {
                    peekedObj = null;
                }

                int i;
                if (peekedObj == null) {
                    i = jsonUtf8Reader.doPeek();
                } else {
                    i = peekedObj;
                }

                // For the boolean branch, doPeek code 5 gives true and 6 gives false. Both clear
                // peeked and advance the path index before the value is returned.
                int[] arrayOfInt = jsonUtf8Reader.pathIndices;
                if (i != 5) {
                    if (i != 6) {
                        throw new JsonDataException("Expected a boolean but was " + StateFormatter.describe(jsonUtf8Reader.peek()) + " at path " + jsonUtf8Reader.getPath());
                    }
                    jsonUtf8Reader.peeked = 0;
                    arrayOfInt[jsonUtf8Reader.stackSize - 1]++;
                    flag = false;
                } else {
                    jsonUtf8Reader.peeked = 0;
                    arrayOfInt[jsonUtf8Reader.stackSize - 1]++;
                }

                result = flag;
            }
        } else if (jsonUtf8Reader.peek() == 8) {
            this.requireValue(false);
            Long longValue;
            if (jsonUtf8Reader.peek() == 10) {
                jsonUtf8Reader.nextNull();
                longValue = null;
            } else {
                Integer peekedObj = jsonUtf8Reader.peeked;
                if (peekedObj.intValue() == 0) {
                    peekedObj = null;
                }

                int i;
                if (peekedObj == null) {
                    i = jsonUtf8Reader.doPeek();
                } else {
                    i = peekedObj;
                }

                int[] arrayOfInt = jsonUtf8Reader.pathIndices;
                long parsed;
                parse: {
                    // Whole numbers are parsed from the cheapest source first: a pre-parsed
                    // peekedLong (15), then quoted text through Long.parseLong. Only after that
                    // comes a double parse of the buffered text, used for number literals (16),
                    // quoted text that failed to parse, and text already in peekedString (11).
                    if (i == 15) {
                        jsonUtf8Reader.peeked = 0;
                        arrayOfInt[jsonUtf8Reader.stackSize - 1]++;
                        parsed = jsonUtf8Reader.peekedLong;
                    } else {
                        if (i == 16) {
                            long l = jsonUtf8Reader.peekedNumberLength;
                            jsonUtf8Reader.peekedString = jsonUtf8Reader.buffer.readUtf8(l);
                        } else if (i != 9 && i != 8) {
                            if (i != 11) {
                                throw new JsonDataException("Expected a long but was " + StateFormatter.describe(jsonUtf8Reader.peek()) + " at path " + jsonUtf8Reader.getPath());
                            }
                        } else {
                            // Quoted digits such as "42" are accepted as a long. Text such as
                            // "4.0" fails Long.parseLong and falls through to the double parse,
                            // with peekedString still holding it.
                            String s = jsonUtf8Reader.peekedString = jsonUtf8Reader.nextQuotedValue(i == 9 ? JsonUtf8Reader.SINGLE_QUOTE_OPTIONS : JsonUtf8Reader.DOUBLE_QUOTE_OPTIONS);
                            try {
                                parsed = Long.parseLong(s);
                                jsonUtf8Reader.peeked = 0;
                                arrayOfInt[jsonUtf8Reader.stackSize - 1]++;
                                break parse;
                            } catch (NumberFormatException e) {
                                // Fall back to parse as a double below.
                            }
                        }

                        // Setting peeked to 11 marks the text as buffered in peekedString. If the
                        // parse below throws, the token is still readable as a string at the same
                        // path.
                        jsonUtf8Reader.peeked = 11;
                        boolean exact;
                        try {
                            String buffered = jsonUtf8Reader.peekedString;
                            if (buffered == null) {
                                com.bumptech.glide.c.I();
                                throw null;
                            }
                            // A double is accepted only if it casts to a long unchanged: "3.0" and
                            // "1e3" give 3 and 1000. "3.5" casts to 3, fails the equality and
                            // throws JsonDataException.
                            double d = Double.parseDouble(buffered);
                            parsed = (long) d;
                            exact = parsed == d;
                        } catch (NumberFormatException unused2) {
                            throw new JsonDataException("Expected a long but was " + jsonUtf8Reader.peekedString + " at path " + jsonUtf8Reader.getPath());
                        }

                        if (!exact) {
                            throw new JsonDataException("Expected a long but was " + jsonUtf8Reader.peekedString + " at path " + jsonUtf8Reader.getPath());
                        }

                        jsonUtf8Reader.peekedString = null;
                        jsonUtf8Reader.peeked = 0;
                        arrayOfInt[jsonUtf8Reader.stackSize - 1]++;
                    }
                }

                longValue = parsed;
            }

            if (longValue == null) {
                com.bumptech.glide.c.I();
                throw null;
            }

            long l = longValue;
            // Both number branches return BigDecimal, whether the value was parsed here as a long
            // or comes from text below.
            result = new BigDecimal(l);
        } else if (jsonUtf8Reader.peek() == 7) {
            String s = this.nextString();
            if (s == null) {
                com.bumptech.glide.c.I();
                throw null;
            }
            // new BigDecimal(String) keeps the text's exact decimal digits, so "0.1" stays 0.1. It
            // throws NumberFormatException on text that is not a number.
            result = new BigDecimal(s);
        } else {
            result = this.nextString();
        }

        return result;
    }

    // COLLECTION
    public final int size() {
        // Kind-26 accessors: each casts target to ArrayList and forwards the call.
        return ((ArrayList<Object>)this.target).size();
    }

    /**
     * ArrayList.toArray fills dest when it is large enough, and otherwise returns a new array of
     * dest's runtime type.
     */
    public final Object[] toArray(Object[] dest) {
        return ((ArrayList<Object>)this.target).toArray(dest);
    }

    public final void add(Object item) {
        ((ArrayList<Object>)this.target).add(item);
    }

    /**
     * Appends every element of an array, Collection, Iterable or Iterator in iteration order. A
     * null argument adds nothing, and any other type throws UnsupportedOperationException naming
     * its class.
     */
    public final void addSpread(Object items) {
        if (items == null) {
            return;
        }
        // Arrays reserve capacity once before a bulk add, and an empty array is skipped.
        // Collection is checked before Iterable, which it extends, so collections take the addAll
        // path rather than the element loop.
        if (items instanceof Object[]) {
            Object[] itemArray = (Object[]) items;
            if (itemArray.length > 0) {
                ((ArrayList<Object>)this.target).ensureCapacity(((ArrayList<Object>)this.target).size() + itemArray.length);
                Collections.addAll((ArrayList<Object>)this.target, itemArray);
            }
        } else if (items instanceof Collection<?>) {
            ((ArrayList<Object>)this.target).addAll((Collection<? extends Object>) items);
        } else if (items instanceof Iterable<?>) {
            for (Object item : (Iterable<?>) items) {
                ((ArrayList<Object>)this.target).add(item);
            }
        } else if (items instanceof Iterator<?>) {
            Iterator<?> iter = (Iterator<?>) items;
            while (iter.hasNext()) {
                ((ArrayList<Object>)this.target).add(iter.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + items.getClass());
        }
    }

    /**
     * Discards the next value, or a whole nested structure, without building it. A depth counter
     * rises on each opening code (1 or 3) and falls on each closing code (2 or 4), and the loop
     * runs until it is back at zero. For [1,[2]] the counter goes 1, 2, 1, 0; a single scalar
     * leaves it at 0 after one pass.
     */
    public final void skipValue() throws IOException {
        JsonUtf8Reader jsonUtf8Reader = (JsonUtf8Reader) this.target;
        int count = 0;
        do {
            Integer integerObj = jsonUtf8Reader.peeked;
            boolean isPeeked = integerObj.intValue() == 0;
            if (isPeeked) {
                integerObj = null;
            }

            int typeInt;
            if (integerObj == null) {
                typeInt = jsonUtf8Reader.doPeek();
            } else {
                typeInt = integerObj.intValue();
            }

            // Scalars and names are skipped by length. Unquoted ones run to the next
            // UNQUOTED_OPTIONS character or the end of the buffer, quoted ones go through
            // skipQuotedValue, and number text is skipped by peekedNumberLength. Codes not listed
            // need nothing beyond clearing peeked.
            switch (typeInt) {
                case 10:
                case 14:
                    long l = jsonUtf8Reader.source.indexOfElement(JsonUtf8Reader.UNQUOTED_OPTIONS);
                    if (l == -1L) {
                        l = jsonUtf8Reader.buffer.size();
                    }
                    jsonUtf8Reader.buffer.skip(l);
                    break;
                case 8:
                case 12:
                    jsonUtf8Reader.skipQuotedValue(JsonUtf8Reader.DOUBLE_QUOTE_OPTIONS);
                    break;
                case 9:
                case 13:
                    jsonUtf8Reader.skipQuotedValue(JsonUtf8Reader.SINGLE_QUOTE_OPTIONS);
                    break;
                case 1:
                    jsonUtf8Reader.pushScope(3);
                    ++count;
                    break;
                case 3:
                    jsonUtf8Reader.pushScope(1);
                    ++count;
                    break;
                case 2:
                    --jsonUtf8Reader.stackSize;
                    --count;
                    break;
                case 4:
                    --jsonUtf8Reader.stackSize;
                    --count;
                    break;
                case 16:
                    jsonUtf8Reader.buffer.skip(jsonUtf8Reader.peekedNumberLength);
                    break;
                default:
                    break;
            }
            jsonUtf8Reader.peeked = 0;
        } while (count != 0);

        // Once the value is gone, the enclosing scope's index advances and its path name is set to
        // "null", so getPath shows the skipped slot.
        int[] localObject2 = jsonUtf8Reader.pathIndices;
        int localObject3 = jsonUtf8Reader.stackSize;
        localObject2[localObject3 - 1] += 1;
        jsonUtf8Reader.pathNames[localObject3 - 1] = "null";
    }


    // APP
    public final void display(View v) {
        // Kind 10 puts a loaded banner view into the banner container, or tears the banner down
        // when v is null, and reports either outcome to the load listener. Any other kind reveals
        // v with a width animation.
        boolean present = true;

        switch(this.kind) {
            case 10:
                AdConfigSnapshot l = null;
                if(v == null) {
                    BannerAdController ac = (BannerAdController)this.target;
                    ac.destroyBanner();
                    l = ac.loadListener;
                    present = false;
                }
                else {
                    ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                    FrameLayout.LayoutParams newLayoutParams;
                    if(layoutParams == null) {
                        // A view without layout params gets MATCH_PARENT width and WRAP_CONTENT
                        // height. Existing params are copied, so their size is kept.
                        newLayoutParams = new FrameLayout.LayoutParams(-1, -2);
                    } else {
                        newLayoutParams = new FrameLayout.LayoutParams(layoutParams);
                    }

                    // 17 is Gravity.CENTER, which centres the ad in the frame.
                    newLayoutParams.gravity = 17;
                    BannerAdController ac = (BannerAdController)this.target;
                    ViewGroup layout = ac.container.banner;
                    // Removing earlier children first keeps at most one ad view in the container.
                    layout.removeAllViews();
                    layout.addView(v, newLayoutParams);
                    l = ac.loadListener;
                }

                l.notifyVisibility(present);
                break;
            default:
                // A running animation is not restarted, so repeated calls during the 200 ms do
                // nothing.
                if (v.getAnimation() == null || v.getAnimation().hasEnded()) {
                    // Measuring with two zero specs (UNSPECIFIED) yields the width the view wants
                    // when unconstrained, and that width is handed to the animation.
                    v.measure(0, 0);
                    final int xw = v.getMeasuredWidth();
                    Animation animation = new WidthAnimation(v, xw, 0);
                    v.setVisibility(0);
                    // The view is made visible at a width of 1 pixel, and layout is requested
                    // before the animation starts, so it first appears narrow rather than at full
                    // width.
                    v.getLayoutParams().width = 1;

                    v.requestLayout();
                    animation.setDuration(200L);
                    v.startAnimation(animation);
                }
        }
    }


    /** Kind 10: a click on the mediated banner is passed on to the banner's listener. */
    public final void onClicked() {
        ((BannerAdController) this.target).loadListener.performClick();
    }

    /**
     * Kind 8 writes each pair with a leading "&". appendParam("a", "1") followed by
     * appendParam("b", "2") builds "&a=1&b=2", with key and value appended as given; toString
     * returns the text.
     */
    public final void appendParam(String key, String value) {
        ((StringBuilder)this.target).append("&").append(key).append("=").append(value);
    }

    @Override
    public final String toString() {
        // Only kind 8 exposes its built text; other kinds keep Object's identity string.
        switch(this.kind) {
            case 8:
                return ((StringBuilder)this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void onClosed() {
        // Kind 9 releases its LayoutHolder on close. Every other kind forwards to the banner
        // listener's performClick, as onClicked does.
        switch(this.kind) {
            case 9:
                LayoutHolder.release((LayoutHolder)this.target);
                break;
            default:
                ((BannerAdController) this.target).loadListener.performClick();
        }
    }

    @Override
    public final void onShown() {
        // Kind 9 reports AD_CLICKED for its screen's id through RequestIds. Other kinds destroy
        // the current banner before createBannerIfAllowed, so the old banner is gone before a new
        // one may be made.
        switch (this.kind) {
            case 9:
                LayoutHolder wrapper = (LayoutHolder)this.target;
                RequestIds.report(AppBrainScreen.getAid(wrapper.screen), AdEventType.AD_CLICKED);
                break;
            default:
                BannerAdController r = (BannerAdController)this.target;
                r.destroyBanner();
                r.createBannerIfAllowed();
        }
    }

    /**
     * The page asked for its screen to close: the popup's screen is released; a banner has no
     * screen of its own to close.
     */
    @Override
    public final void onPreloaded() {
        switch (this.kind) {
            case 9:
                LayoutHolder.release((LayoutHolder)this.target);
                break;
            default:
                break;
        }
    }

    /**
     * Kind 9 asks its holder to refresh. Other kinds discard the current banner and show a new
     * BannerController, built from the container's helper and a fresh AdConfigSnapshot of its
     * options and stored on the banner as its view controller.
     */
    public final void onRefresh() {
        switch (this.kind) {
            case 9:
                ((LayoutHolder)this.target).refresh();
                break;
            default:
                BannerAdController r = (BannerAdController)this.target;
                r.destroyBanner();
                AppBrainBanner banner = r.container.banner;
                BannerHelper request = banner.helper;
                AdOptionsBuilder settings = banner.optionsBuilder;
                AdConfigSnapshot listener = new AdConfigSnapshot(settings);
                BannerController controller = new BannerController(request, listener);
                banner.viewController = controller;
                controller.show();
        }
    }

    /**
     * Builds a new InterstitialManager on each call from the builder's settings, its listener, the
     * placement read through PlacementConfig and the builder's enabled flag. Nothing is cached
     * between calls.
     */
    @Override
    public final Object get() {
        AdSettings settings = ((InterstitialBuilder)this.target).config;
        InterstitialOptions options = new InterstitialOptions(settings);
        InterstitialListener listener = ((InterstitialBuilder)this.target).config.listener;
        PlacementConfig prefs = PlacementConfigHolder.config;
        ActionTarget value = PlacementConfig.readPlacement(0, "intldint", "intldsam");
        Object shared = PrefsHolder.prefs;
        boolean flag = ((InterstitialBuilder)this.target).enabled;
        return new InterstitialManager(options, value, listener, flag);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory input) {
        // Kind 21 yields a data URL loader backed by its kind-20 wrapper. Every other kind yields
        // a FileLoader backed by its target, which for kind 24 is the kind-22 wrapper.
        switch (this.kind) {
            case 21:
                return new DataUrlLoader((MultiRoleWrapper)this.target);
            default:
                return new FileLoader((MultiRoleWrapper)this.target);
        }
    }

    /**
     * Nothing to release, because the factories hold no resources of their own.
     */
    @Override
    public final void teardown() {
    }

    // Openers of the two stream loader factories above: kind 20 decodes a data URL, kind 22 opens
    // a file; both hand out InputStreams.
    @Override
    public final Object decode(String url) {
        // An invalid URL throws IllegalArgumentException from decodeDataUrl rather than returning
        // null.
        return decodeDataUrl(url);
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        // FileInputStream throws FileNotFoundException for a missing or unreadable file. The
        // stream is closed later through close().
        return new FileInputStream(file);
    }

    /**
     * Both openers hand out InputStreams, so one close path serves data from either.
     */
    @Override
    public final void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Copies the stream into the file through a 64 KiB (65536-byte) buffer borrowed from the
     * ArrayPool target, and returns whether the copy finished. An IOException is logged at debug
     * level and yields false. The input stream is left open for its owner.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream stream = (InputStream) data;
        ArrayPool pool = (ArrayPool)this.target;
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            int read;
            // read returns -1 only at end of stream, so a short read just writes fewer bytes.
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // This closes the file again in case the loop threw before the close above. A second
            // close of a FileOutputStream has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // The buffer goes back to the pool whether the copy succeeded or not.
            pool.put(buffer);
        }
        return success;
    }

    /**
     * Records each extracted library file in the shared set. Any library reported as not loaded
     * clears allLoaded, and nothing here sets it back to true.
     */
    @Override
    public final void extractNativeLibrary(zzl splitInfo, File file, boolean loaded) {
        SplitLoadState state = (SplitLoadState)this.target;
        ((Set) state.files).add(file);
        if (!loaded) {
            ((AtomicBoolean) state.allLoaded).set(false);
        }
    }

    // ApolloInterceptor.CallBack implementation
    @Override
    public final void onResponse(InterceptorResponse response) {
        // Once the cache interceptor is disposed the response is neither stored nor passed on to
        // the callback.
        boolean disposed = ((CacheFirstFetchTask)this.target).owner.disposed;
        if(!disposed) {
            CacheHolder cache = ((CacheFirstFetchTask)this.target).owner;
            InterceptorRequest request = ((CacheFirstFetchTask) this.target).request;
            // The response is stored on the dispatcher when the holder is async, or inline
            // otherwise; either way the callback then gets success followed by completion.
            if (((CacheFirstFetchTask)this.target).owner.async) {
                // TaskRunner code 0 carries the holder, request and response to the dispatcher.
                // The callbacks below do not wait for that task.
                TaskRunner task = new TaskRunner(0, cache, request, response);
                cache.dispatcher.execute(task);
            } else {
                cache.handleResponse(request, response);
            }

            ((CacheFirstFetchTask) this.target).callback.onResponse(response);
            ((CacheFirstFetchTask) this.target).callback.onCompleted();
        }
    }

    /**
     * Fetch-source notices go straight to the wrapped callback, with no disposed check.
     */
    @Override
    public final void onFetch(FetchSourceType error) {
        ((CacheFirstFetchTask)this.target).callback.onFetch(error);
    }

    /**
     * Does nothing, because onResponse already sends onCompleted downstream once per response.
     */
    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onFailure(ApolloException exception) {
        // Failure is passed on even when the holder is disposed; unlike onResponse, there is no
        // disposed check here.
        CacheFirstFetchTask cacheFirstFetchTask = (CacheFirstFetchTask)this.target;
        CacheHolder cache = cacheFirstFetchTask.owner;
        InterceptorRequest request = cacheFirstFetchTask.request;

        // The rollback task runs on the dispatcher, so onFailure may reach the callback before that
        // task has finished.
        RequestTask task = new RequestTask(cache, request, 1);
        cache.dispatcher.execute(task);

        cacheFirstFetchTask.callback.onFailure(exception);
    }

    // FactoryPools.Factory implementation (kind 17: the key generator's digest pool)
    @Override
    public final Object create() {
        // Each pooled object wraps a new SHA-256 MessageDigest. Every Java platform must provide
        // SHA-256, so the RuntimeException wrapper is not expected to fire.
        try {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
