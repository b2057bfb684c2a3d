/*
 * Holds only a designacao string, which is empty until set.
 */
package Model

class EncomendasLinhasTextoDto {
    var designacao: String = ""
}
