package com.example.teste

import Model.ProdutoDto
import java.util.ArrayList

private var lista: List<ProdutoDto> = java.util.ArrayList()
/**
 * Public top-level list shared across screens.
 */
var etiquetas: List<String> = ArrayList()

/**
 * Throws if read before it is assigned.
 */
private lateinit var produto : ProdutoDto
