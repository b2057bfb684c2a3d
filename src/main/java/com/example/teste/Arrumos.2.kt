package com.example.teste

import Model.ArrumosDto
import Model.ProdutoDto

/**
 * File-level shared state, visible to every class in the package; nothing here resets it between
 * screens.
 */
var listaArrumos : MutableList<ArrumosDto> = ArrayList()
var lista : MutableList<ProdutoDto> = ArrayList()
lateinit var produto : ProdutoDto
private lateinit var arrumo : ArrumosDto
var quantidade = 0.0f
