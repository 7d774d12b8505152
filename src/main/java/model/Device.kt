/*
 * Copies the id and both timestamps out of the installation fragment at construction.
 */
package model

import app.graphql.InstallationFieldsFragment
import org.joda.time.DateTime

/**
 * The installation record the server keeps for this device.
 */
class Device(fields: InstallationFieldsFragment) {
    val id: String = fields.id
    val createdAt: DateTime = fields.createdAt
    val updatedAt: DateTime = fields.updatedAt
}
