/*
 * Holds a single cite_score value that starts at 0.0.
 */
package io.raltanor.stackademia.data.models

class Ranking {
    var cite_score = 0.0;
    constructor() {

    }
}
