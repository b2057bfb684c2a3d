package com.example.teste

import java.util.ArrayList

private var quantidade = 0.0f
private var listaArmazens: List<String> = ArrayList()

/**
 * Accepts only values in Int range, so "3.5" and "9999999999" both return false.
 */
fun isNumber(s: String): Boolean {
    return try {
        s.toInt()
        true
    } catch (e: NumberFormatException) {
        false
    }
}
