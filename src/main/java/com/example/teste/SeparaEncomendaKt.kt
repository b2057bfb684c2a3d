@file:JvmName("SeparaEncomendaKt")

package com.example.teste

import Model.EncomendasLinDto
import Model.EncomendasLinhasTextoDto

var quantidade = 0f

/**lista das linhas geral*/
var lista: MutableList<EncomendasLinDto> = ArrayList()

/**lista das linhas texto*/
var listaLinhas: MutableList<EncomendasLinhasTextoDto> = ArrayList()

/**lista dos armazens*/
var listaArmazens: MutableList<String> = ArrayList()
