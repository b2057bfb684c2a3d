/*
 * Holds an Id and a Base64 string, defaulting to zero and empty.
 */
package Model

class ImagemDto {
    var Id:Int = 0
    var Base64:String = ""
}
