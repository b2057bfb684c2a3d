/*
 * User record whose four properties cannot be assigned from outside the class.
 */
package Model

class UserDto {
    var nivel:Byte =0
        private set
    var numero:Int = 0
        private set
    val nome:String = ""
    val chave:String = ""
}
