@file:JvmName("SettingsKt")

package com.example.teste

import Model.ArmazemDto

/**global que contem o url da aplicação*/
var url: String = ""

/**lista de armazens*/
var armazens: MutableList<ArmazemDto> = ArrayList()

var impressoras: MutableList<String> = ArrayList()
