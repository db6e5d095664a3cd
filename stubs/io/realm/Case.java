// Stand-in for io.realm.Case (Realm): case sensitivity of string predicates.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
