/*
 * Converts Joda-Time DateTime values to and from GraphQL custom scalar values.
 */
package app.adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * The DateTime scalar's adapter (kind 1): the server sends ISO-8601 strings, and values are sent
 * back as UTC strings with milliseconds ("2021-06-01T10:00:00.000Z").
 */
class ScalarAdapter(val kind: Int) : CustomTypeAdapter<DateTime> {

    /**
     * Parses the value's toString form as ISO-8601. Unparseable text makes DateTime.parse throw
     * IllegalArgumentException.
     */
    override fun decode(value: CustomTypeValue<*>): DateTime = DateTime.parse(value.value.toString())

    /**
     * Prints in UTC whatever the value's zone, so the instant is kept and only the offset is
     * normalised.
     */
    override fun encode(value: DateTime): CustomTypeValue<*> =
        CustomTypeValue.GraphQLString(ISODateTimeFormat.dateTime().withZoneUTC().print(value))
}
