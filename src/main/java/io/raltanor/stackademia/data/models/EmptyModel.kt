/*
 * Model with no fields, created only through its no-argument constructor.
 */
package io.raltanor.stackademia.data.models

class EmptyModel {
    constructor() {

    }
}
