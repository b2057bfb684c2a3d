@file:JvmName("MainActivityKt")

package com.example.teste

import java.nio.charset.Charset
import kotlin.math.pow

// Encriptação de Password
fun Encripta(password: String): String {
    // Encriptação
    val passEnc:String = decimale(xora(binario(password)))
    return passEnc
}

// Converter para Binário
fun binario(valor: String): String {
    var resultado = ""
    for (caracter in 0..valor.length - 1) {
        resultado += BinCaracter(valor[caracter])
    }
    return resultado
}

// Converte caracter para binário, com 8 dígitos no mínimo
fun BinCaracter(caracter: Char): String {
    var auxiliar: String = ""
    var binario: String = ""
    var aux: Int = 0
    var valor = caracter.toInt()

    while (valor >= 2) {
        aux = (valor.rem(2))
        binario = binario + aux
        valor = valor / 2
    }
    binario = binario + valor
    auxiliar = binario
    binario = ""
    for (valor in auxiliar.length - 1 downTo 0) {
        binario += auxiliar[valor]
    }
    for (valor in binario.length..7) {
        binario = "0" + binario
    }
    return binario
}

// transforma os binários em caracter
fun decimale(binario: String): String {
    // Converte cada bloco de 8 bits num caracter windows-1252
    var resultado = ""
    for (i in 0..binario.length - 1 step 8) {
        val c = CarDecimal(binario.subSequence(i, i + 8).toString())
        val charset = Charset.forName("windows-1252")
        val bs = byteArrayOf(c.toByte())
        val s = String(bs, charset).get(0)
        resultado = resultado + s
    }
    return resultado
}

// Transforma o valor binário no seu valor decimal
fun CarDecimal(binario: String): Int {
    var auxbin = binario
    var valor: Int = 0
    var expoente: Int = 0
    var x: Int = 0

    for (i in binario.length - 1 downTo 0) {
        x = auxbin[i].toString().toInt()
        valor += x * 2.0.pow(expoente.toDouble()).toInt()
        expoente++
    }
    return valor
}

// Inverte cada bit do binário
fun xora(binario: String): String {
    var resultado: String = ""

    for (i in 0..binario.length - 1) {
        if (binario[i] == '1') {
            resultado = resultado + "0"
        } else {
            resultado = resultado + "1"
        }
    }

    return resultado
}
